/*
 * Loads the app's colours, typefaces and pixel dimensions from Android resources once and keeps
 * them as read-only properties grouped by kind. Assets is an injected singleton holding the
 * application Context. Its three inner groups are created in declaration order while Assets itself
 * is constructed, and each reads all of its resources in its initialisers through that shared
 * Context. Callers read the cached values through colors, fonts and dimens instead of querying
 * Resources themselves. Because every value is a val filled at construction, a failed lookup or
 * font load surfaces when Assets is first created, not when a value is used.
 */
package no.dn.dn2020.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import javax.inject.Inject
import javax.inject.Singleton

import no.dn.dn2020.R
import no.dn.dn2020.di.util.ApplicationContext

@Singleton
class Assets @Inject constructor(@ApplicationContext @JvmField val context: Context) {

    /**
     * Colors, Fonts and Dimens are inner classes, so each instance keeps a reference to this
     * Assets and reads its context. The constructor parameter sets that context before these
     * initialisers run.
     */
    val colors = Colors()
    val fonts = Fonts()
    val dimens = Dimens()

    /**
     * Holds colour ints resolved by ContextCompat.getColor against the application context, so any
     * activity theme does not affect these values.
     */
    inner class Colors {
        val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
        val colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent)
        val colorWhite = ContextCompat.getColor(context, R.color.colorWhite)
        val colorWhiteTransparent80 = ContextCompat.getColor(context, R.color.colorWhite_20)
        val colorBlack = ContextCompat.getColor(context, R.color.colorBlack)
        val colorBlueAppBar = ContextCompat.getColor(context, R.color.colorBlueAppBar)
        val colorPinkBg = ContextCompat.getColor(context, R.color.colorPinkBg)
        val highlightBg = ContextCompat.getColor(context, R.color.highlightBg)
        val colorGray1 = ContextCompat.getColor(context, R.color.colorGray1)
        val colorGray2 = ContextCompat.getColor(context, R.color.colorGray2)
        val colorGray4 = ContextCompat.getColor(context, R.color.colorGray4)
        val colorGray6 = ContextCompat.getColor(context, R.color.colorGray6)
        val colorGray8 = ContextCompat.getColor(context, R.color.colorGray8)
        val colorGray9 = ContextCompat.getColor(context, R.color.colorGray9)
        val colorGray10 = ContextCompat.getColor(context, R.color.colorGray10)
        val colorGray16 = ContextCompat.getColor(context, R.color.colorGray16)
        val colorGray23 = ContextCompat.getColor(context, R.color.colorGray23)
        val colorGrayDB = ContextCompat.getColor(context, R.color.colorGrayDB)
        val colorGrayBE = ContextCompat.getColor(context, R.color.colorGrayBE)
        val colorBlue1 = ContextCompat.getColor(context, R.color.colorBlue1)
        val colorBlue3 = ContextCompat.getColor(context, R.color.colorBlue3)
        val colorBlue4 = ContextCompat.getColor(context, R.color.colorBlue4)
        val colorBlueBg = ContextCompat.getColor(context, R.color.colorBlueBg)
        val colorRed1 = ContextCompat.getColor(context, R.color.colorRed1)
        val colorRed3 = ContextCompat.getColor(context, R.color.colorRed3)
        val colorRed4 = ContextCompat.getColor(context, R.color.colorRed4)
        val colorGreen1 = ContextCompat.getColor(context, R.color.colorGreen1)
        val wineTagTextColor = ContextCompat.getColor(context, R.color.wineTagTextColor)
        val wineFilterSubtitleColor = ContextCompat.getColor(context, R.color.wineFilterSubtitleColor)
        val colorStartLoginImageBg =
            ContextCompat.getColor(context, R.color.colorStartLoginImageBg)
        val colorMoreInformationNavBarBg =
            ContextCompat.getColor(context, R.color.colorMoreInformationNavBarBg)
        // ContextCompat.getColorStateList is nullable, so these properties are typed
        // ColorStateList? and callers must handle null, unlike the plain ints above. A plain
        // colour resource yields a list that gives that one colour for every state.
        val colorStateListWhite: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorWhite)
        val colorStateListGray1: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray1)
        val colorStateListGray2: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray2)
        val colorStateListGray3: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray3)
        // These three read the colorGray6, colorGray9 and colorGray10 resources, so the number in
        // each property name does not match its resource. Go by the resource id when choosing one.
        val colorStateListGray5: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray6)
        val colorStateListGray8: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray9)
        val colorStateListGray9: ColorStateList? = ContextCompat.getColorStateList(context, R.color.colorGray10)
    }

    /**
     * The typeface properties have no initialisers, so Kotlin requires the init block to assign
     * every one of them in both branches. Adding a font therefore means adding it to each branch.
     */
    inner class Fonts {

        val guardianSansRegular: Typeface
        val guardianSansMedium: Typeface
        val guardianSansSemiBold: Typeface
        val guardianSansBold: Typeface
        val guardianSansBlack: Typeface

        val marrSansDNRegular: Typeface
        val marrSansDNMedium: Typeface
        val marrSansDNBold: Typeface

        val sharpGroteskMedium20: Typeface
        val sharpGroteskBook20: Typeface

        init {
            // From API 26 the framework Resources.getFont is used, which returns a non-null
            // Typeface and throws Resources.NotFoundException if the font cannot be loaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                guardianSansRegular = context.resources.getFont(R.font.guardian_sans_regular)
                guardianSansMedium = context.resources.getFont(R.font.guardian_sans_medium)
                guardianSansSemiBold =
                    context.resources.getFont(R.font.guardian_sans_semibold)
                guardianSansBold = context.resources.getFont(R.font.guardian_sans_bold)
                guardianSansBlack = context.resources.getFont(R.font.guardian_sans_black)
                marrSansDNRegular = context.resources.getFont(R.font.marr_sans_dn_regular)
                marrSansDNMedium = context.resources.getFont(R.font.marr_sans_dn_medium)
                marrSansDNBold = context.resources.getFont(R.font.marr_sans_dn_bold)
                sharpGroteskMedium20 =
                    context.resources.getFont(R.font.sharp_grotesk_medium20)
                sharpGroteskBook20 =
                    context.resources.getFont(R.font.sharp_grotesk_book20)
            } else {
                // Below API 26 the compat loader is declared to return a nullable Typeface. The !!
                // turns any null into a NullPointerException, which aborts construction of Assets
                // instead of leaving a property unset.
                guardianSansRegular = ResourcesCompat.getFont(context, R.font.guardian_sans_regular)!!
                guardianSansMedium = ResourcesCompat.getFont(context, R.font.guardian_sans_medium)!!
                guardianSansSemiBold =
                    ResourcesCompat.getFont(context, R.font.guardian_sans_semibold)!!
                guardianSansBold = ResourcesCompat.getFont(context, R.font.guardian_sans_bold)!!
                guardianSansBlack = ResourcesCompat.getFont(context, R.font.guardian_sans_black)!!
                marrSansDNRegular = ResourcesCompat.getFont(context, R.font.marr_sans_dn_regular)!!
                marrSansDNMedium = ResourcesCompat.getFont(context, R.font.marr_sans_dn_medium)!!
                marrSansDNBold = ResourcesCompat.getFont(context, R.font.marr_sans_dn_bold)!!
                sharpGroteskMedium20 =
                    ResourcesCompat.getFont(context, R.font.sharp_grotesk_medium20)!!
                sharpGroteskBook20 =
                    ResourcesCompat.getFont(context, R.font.sharp_grotesk_book20)!!
            }
        }
    }

    /**
     * getDimensionPixelSize scales each resource by the display density and rounds it to an int,
     * keeping any non-zero size at least one pixel. For example, dp7 at density 2.625 gives
     * 18.375, stored as 18.
     */
    inner class Dimens {
        val dp2 = context.resources.getDimensionPixelSize(R.dimen.dp2)
        val dp4 = context.resources.getDimensionPixelSize(R.dimen.dp4)
        val dp6 = context.resources.getDimensionPixelSize(R.dimen.dp6)
        val dp7 = context.resources.getDimensionPixelSize(R.dimen.dp7)
        val dp8 = context.resources.getDimensionPixelSize(R.dimen.dp8)
        val dp9 = context.resources.getDimensionPixelSize(R.dimen.dp9)
        val dp10 = context.resources.getDimensionPixelSize(R.dimen.dp10)
        val dp12 = context.resources.getDimensionPixelSize(R.dimen.dp12)
        val dp14 = context.resources.getDimensionPixelSize(R.dimen.dp14)
        val dp15 = context.resources.getDimensionPixelSize(R.dimen.dp15)
        val dp16 = context.resources.getDimensionPixelSize(R.dimen.dp16)
        val dp18 = context.resources.getDimensionPixelSize(R.dimen.dp18)
        val dp20 = context.resources.getDimensionPixelSize(R.dimen.dp20)
        val dp22 = context.resources.getDimensionPixelSize(R.dimen.dp22)
        val dp24 = context.resources.getDimensionPixelSize(R.dimen.dp24)
        val dp26 = context.resources.getDimensionPixelSize(R.dimen.dp26)
        val dp32 = context.resources.getDimensionPixelSize(R.dimen.dp32)
        val dp34 = context.resources.getDimensionPixelSize(R.dimen.dp34)
        val dp35 = context.resources.getDimensionPixelSize(R.dimen.dp35)
        val dp36 = context.resources.getDimensionPixelSize(R.dimen.dp36)
        val dp38 = context.resources.getDimensionPixelSize(R.dimen.dp38)
        val dp40 = context.resources.getDimensionPixelSize(R.dimen.dp40)
        val dp42 = context.resources.getDimensionPixelSize(R.dimen.dp42)
        val dp44 = context.resources.getDimensionPixelSize(R.dimen.dp44)
        val dp48 = context.resources.getDimensionPixelSize(R.dimen.dp48)
        val dp54 = context.resources.getDimensionPixelSize(R.dimen.dp54)
        val dp55 = context.resources.getDimensionPixelSize(R.dimen.dp55)
        val dp56 = context.resources.getDimensionPixelSize(R.dimen.dp56)
        val dp57 = context.resources.getDimensionPixelSize(R.dimen.dp57)
        val dp60 = context.resources.getDimensionPixelSize(R.dimen.dp60)
        val dp65 = context.resources.getDimensionPixelSize(R.dimen.dp65)
        val dp68 = context.resources.getDimensionPixelSize(R.dimen.dp68)
        val dp74 = context.resources.getDimensionPixelSize(R.dimen.dp74)
        val dp80 = context.resources.getDimensionPixelSize(R.dimen.dp80)
        val dp100 = context.resources.getDimensionPixelSize(R.dimen.dp100)
        val dp120 = context.resources.getDimensionPixelSize(R.dimen.dp120)
        val dp116 = context.resources.getDimensionPixelSize(R.dimen.dp116)
        val dp138 = context.resources.getDimensionPixelSize(R.dimen.dp138)
        val dp140 = context.resources.getDimensionPixelSize(R.dimen.dp140)
        val dp146 = context.resources.getDimensionPixelSize(R.dimen.dp146)
        val dp162 = context.resources.getDimensionPixelSize(R.dimen.dp162)
        val dp166 = context.resources.getDimensionPixelSize(R.dimen.dp166)
        val dp170 = context.resources.getDimensionPixelSize(R.dimen.dp170)
        val dp184 = context.resources.getDimensionPixelSize(R.dimen.dp184)
        val dp192 = context.resources.getDimensionPixelSize(R.dimen.dp192)
        val dp206 = context.resources.getDimensionPixelSize(R.dimen.dp206)
        val dp212 = context.resources.getDimensionPixelSize(R.dimen.dp212)
        val dp223 = context.resources.getDimensionPixelSize(R.dimen.dp223)
        val dp240 = context.resources.getDimensionPixelSize(R.dimen.dp240)
        val dp277 = context.resources.getDimensionPixelSize(R.dimen.dp277)
        val dp279 = context.resources.getDimensionPixelSize(R.dimen.dp279)
        val dp286 = context.resources.getDimensionPixelSize(R.dimen.dp286)
        val dp300 = context.resources.getDimensionPixelSize(R.dimen.dp300)
        val dp334 = context.resources.getDimensionPixelSize(R.dimen.dp334)
        /**
         * Comes from its own resource rather than a fixed dp step, so its value follows whatever
         * resource qualifiers define it.
         */
        val contentHorizontalMargin =
            context.resources.getDimensionPixelSize(R.dimen.contentHorizontalMargin)
        /**
         * sp resources are also scaled by the user's font scale. With density 2 and font scale
         * 1.3, sp14 gives 36.4, stored as 36. The value is fixed once Assets is built.
         */
        val sp14 = context.resources.getDimensionPixelSize(R.dimen.sp14)
        val sp16 = context.resources.getDimensionPixelSize(R.dimen.sp16)
        /**
         * alpha for some dialog background
         */
        private val dialogBgAlpha: Float

        /**
         * Runs after every property above has been set, because Kotlin executes property
         * initialisers and init blocks in declaration order.
         */
        init {
            // get alpha from xml
            val value = TypedValue()
            // resolveRefs is true, so an entry that points at another resource is followed to its
            // final value before being read.
            context.resources.getValue(R.dimen.dialogBgAlpha, value, true)
            // TypedValue.getFloat reads the stored data as a float, so the resource must be
            // declared as a float item for this value to be meaningful.
            dialogBgAlpha = value.float
        }
    }

}
