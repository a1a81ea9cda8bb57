/*
 * Checks that a saved wine search in the API's JSON, parsed with Gson into SearchConfigDao, turns
 * through fromDao into a single date-range option whose from and to dates format back to the two
 * ends of the tested period.
 */
package no.dn.dn2020.data.converter

import no.dn.dn2020.data.component.SelectedWineFilterItemList
import no.dn.dn2020.data.rest.dao.SearchConfigDao
import no.dn.dn2020.util.formatFilterDate
import no.dn.dn2020.util.rest.defaultGson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A saved or suggested wine search from the API becomes the options it sets. */
class WineFilterConverterTest {

    @Test
    fun aTestDatePeriodBecomesADateRangeOption() {
        val dao = defaultGson().fromJson("""
            {"id": 7, "label": "Testet i vinter", "value": "test_date=2024-12-01+%E2%80%93+2025-02-28",
             "filters": [{"count": 1, "name": "Testdato", "type": "test_date", "is_single_selection": true,
                          "options": [{"count": 1, "label": "2024-12-01 – 2025-02-28", "name": "date_range"}]}]}
        """, SearchConfigDao::class.java)
        // fromDao may return null, and the non-null assertion fails the test there; single() also
        // fails unless the one filter with its one option yields exactly one option.
        val option = fromDao(dao, SelectedWineFilterItemList(), "saved_searches")!!.configOptions.single()
        assertEquals("date_range", option.label)
        assertEquals("2024-12-01", formatFilterDate(option.fromDate!!))
        assertEquals("2025-02-28", formatFilterDate(option.toDate!!))
    }
}
