/*
 * Holds one wine record as Gson reads it from JSON. Each property is bound to its snake_case key
 * through @SerializedName, so the Kotlin names match the wire format. Every field is nullable, so
 * a key missing from the payload leaves that property null instead of failing the parse.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Only open_externally and paid are Booleans. Number-like values such as alcohol, year, score and
 * price come in as strings, so callers must parse or format them themselves.
 */
data class WineDao(

    @SerializedName("id")
    val id: String?,

    @SerializedName("public_link")
    val public_link: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("open_externally")
    val open_externally: Boolean?,

    @SerializedName("paid")
    val paid: Boolean?,

    @SerializedName("alcohol")
    val alcohol: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("importer")
    val importer: String?,

    @SerializedName("drink_from")
    val drink_from: String?,

    @SerializedName("year")
    val year: String?,

    @SerializedName("tester")
    val tester: String?,

    @SerializedName("sold_at")
    val sold_at: String?,

    @SerializedName("drink_to")
    val drink_to: String?,

    @SerializedName("wine_type")
    val wine_type: String?,

    @SerializedName("acid")
    val acid: String?,

    @SerializedName("meal")
    val meal: String?,

    @SerializedName("score")
    val score: String?,

    @SerializedName("size")
    val size: String?,

    @SerializedName("price")
    val price: String?,

    @SerializedName("taste_notes")
    val taste_notes: String?,

    @SerializedName("product_id")
    val product_id: String?,

    @SerializedName("district")
    val district: String?,

    @SerializedName("producer")
    val producer: String?,

    @SerializedName("test_date")
    val test_date: String?,

    @SerializedName("made_of")
    val made_of: String?,

    @SerializedName("sugar")
    val sugar: String?,

    @SerializedName("image_url")
    val image_url: String?
)
