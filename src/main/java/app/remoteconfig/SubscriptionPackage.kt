/*
 * Pairs a store product with its remote-config entry and derives display values from both.
 * Currency and price in micros come from the store's last paid pricing phase, or from the one-time
 * offer. The billing period is parsed into a Period, and trial days come from the first free phase
 * or fall back to the remote value. The per-day, per-week, per-month and per-year prices divide
 * the price by the first non-zero unit of that period, and the remote text templates get these
 * values filled in. Every value is a getter with no stored state, so each read recomputes from the
 * two constructor values.
 */
package app.remoteconfig

import app.media.Period
import app.media.formatCurrency
import app.media.multiplyParsed
import app.media.periodPattern
import co.garrebex.base.data.remote_config.RemoteConfigSubscription
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.StoreProduct
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit

/**
 * A data class, so equality and copy cover both the store product and its remote entry.
 */
data class SubscriptionPackage(
  val storePackage: StoreProduct,
  val remotePackage: RemoteConfigSubscription
) {
  /**
   * For a subscription, takes the currency of the last phase priced above zero in the last offer,
   * which skips a free trial phase. Any other type uses the one-time offer. Gives an empty string
   * when there is no offer or no paid phase.
   */
  val currencyCode: String
    get() {
      return if (storePackage.productType == StoreProductType.SUBSCRIPTION) {
        val subscription = storePackage.subscriptionOfferDetails?.lastOrNull()
        subscription?.pricingPhases?.lastOrNull { it.priceAmountMicros > 0 }?.priceCurrencyCode ?: ""
      } else {
        val subscription = storePackage.oneTimeOfferDetails
        subscription?.priceCurrencyCode ?: ""
      }
    }

  /**
   * Picks the same phase as currencyCode, so price and currency always describe one phase. For
   * example, phases [free P7D, 9_990_000 P1M] give 9_990_000. When nothing is found it returns 0,
   * and every price string then formats 0.
   */
  val priceMicros: Long
    get() {
      return if (storePackage.productType == StoreProductType.SUBSCRIPTION) {
        val subscription = storePackage.subscriptionOfferDetails?.lastOrNull()
        subscription?.pricingPhases?.lastOrNull { it.priceAmountMicros > 0 }?.priceAmountMicros ?: 0
      } else {
        val subscription = storePackage.oneTimeOfferDetails
        subscription?.priceAmountMicros ?: 0
      }
    }


  /**
   * Parses the billing period of the same paid phase that priceMicros uses. A one-time product
   * uses an empty text, which doesn't match and gives the zero period. A NumberFormatException
   * raised while parsing is rethrown as a plain Exception.
   */
  val period: Period
    get() {
      return try {
        val text = if (storePackage.productType == StoreProductType.SUBSCRIPTION) {
          val subscription = storePackage.subscriptionOfferDetails?.lastOrNull()
          subscription?.pricingPhases?.lastOrNull { it.priceAmountMicros > 0 }?.billingPeriod ?: ""
        } else {
          ""
        }
        val matcherMeasured = periodPattern.matcher(text)

        return if (matcherMeasured.matches()) {
          // Group 1 holds the sign, and a leading "-" negates every component.
          val sign = if ("-" == matcherMeasured.group(1)) -1 else 1
          val years = matcherMeasured.group(2)
          val months = matcherMeasured.group(3)
          val weeks = matcherMeasured.group(4)
          val days = matcherMeasured.group(5)

          // A match in which no component group is set gives the zero period.
          if (years != null || months != null || days != null || weeks != null) {
            val y = sign.multiplyParsed(years)
            val m = sign.multiplyParsed(months)
            val w = sign.multiplyParsed(weeks)
            val d = sign.multiplyParsed(days)
            // Total duration is computed but its result is not used
            (d.days + (m * 30).days + (y * 365).days)
            // Components are kept separate and not normalized, so P1M gives Period(0, 1, 0, 0).
            Period(y, m, w, d)
          } else {
            Period(0, 0, 0, 0)
          }
        } else {
          Period(0, 0, 0, 0)
        }
      } catch (ex: NumberFormatException) {
        throw Exception("Text cannot be parsed to a Period")
      }
    }

  /**
   * Finds the first phase priced exactly 0 in the first offer and turns its billing period into
   * whole days with Duration.parse, so P7D gives 7. With no free phase it returns 0, and unlike
   * trialDays it has no remote fallback.
   */
  val freeTrialDays: Int
    get() {
      if (storePackage.subscriptionOfferDetails.firstOrNull()?.pricingPhases?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod != null){
        val trialPeriodISO =
          storePackage.subscriptionOfferDetails.firstOrNull()?.pricingPhases?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        return if (trialPeriodISO == null){
          (0).toInt()
        } else{
          (Duration.parse(trialPeriodISO).toLong(DurationUnit.DAYS).toInt())
        }
      }else{
        return 0
      }
    }

  /**
   * Does the same store lookup as freeTrialDays. If there is no free phase, or the phase parses to
   * 0 days, it returns remotePackage.dayTrial instead. So P3D gives 3, and a product without a
   * trial gives the remote value.
   */
  val trialDays: Int
    get() {
      if (storePackage.subscriptionOfferDetails.firstOrNull()?.pricingPhases?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod != null){
        val trialPeriodISO =
          storePackage.subscriptionOfferDetails.firstOrNull()?.pricingPhases?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        val dayTrialParsed = if (trialPeriodISO == null){
          (0).toInt()
        }
        else{
          (Duration.parse(trialPeriodISO).toLong(DurationUnit.DAYS).toInt())
        }

        // A free phase shorter than one day truncates to 0, and this branch then falls back to the
        // remote value.
        return if (dayTrialParsed == 0){
          remotePackage.dayTrial
        }else{
          dayTrialParsed
        }
      }else{
        return remotePackage.dayTrial
      }
    }

  val isOneTime: Boolean
    get() {
      return storePackage.productType == StoreProductType.ONETIME
    }

  /**
   * Checks days, then weeks, months and years, and divides by the first unit that is above zero. A
   * week counts as 7 days, a month as 30 and a year as 360. For example, 9_990_000 micros over P1M
   * gives 9.99 / 30 = 0.333 before formatting. Each read re-parses period, once per branch test.
   */
  val pricePerDay: String
    get() {
      return when {
        period.days > 0 -> {
          (priceMicros.toDouble() / period.days / 1000000).formatCurrency(currencyCode)
        }
        period.weeks > 0 -> {
          (priceMicros.toDouble() / period.weeks / 7.0 / 1000000).formatCurrency(currencyCode)
        }
        period.months > 0 -> {
          (priceMicros.toDouble() / period.months / 30.0 / 1000000).formatCurrency(currencyCode)
        }
        period.years > 0 -> {
          (priceMicros.toDouble() / period.years / 360.0 / 1000000).formatCurrency(currencyCode)
        }
        else -> {
          (0.0).formatCurrency(currencyCode)
        }
      }
    }

  /**
   * Checks weeks first, then months at 4 weeks each, years at 52, and days scaled by 7. For
   * example, 9.99 over P1M gives 2.4975.
   */
  val pricePerWeek: String
    get() {
      return when {
        period.weeks > 0 -> {
          (priceMicros.toDouble() / period.weeks / 1000000).formatCurrency(currencyCode)
        }
        period.months > 0 -> {
          (priceMicros.toDouble() / period.months / 4.0 / 1000000).formatCurrency(currencyCode)
        }
        period.years > 0 -> {
          (priceMicros.toDouble() / period.years / 52.0 / 1000000).formatCurrency(currencyCode)
        }
        period.days > 0 -> {
          (priceMicros.toDouble() / period.days * 7 / 1000000).formatCurrency(currencyCode)
        }
        else -> {
          (0.0).formatCurrency(currencyCode)
        }
      }
    }

  /**
   * Checks months first, then years divided by 12, weeks times 4, and days times 30. For example,
   * 2.99 over P1W gives 11.96.
   */
  val pricePerMonth: String
    get() {
      return when {
        period.months > 0 -> {
          (priceMicros.toDouble() / period.months / 1000000).formatCurrency(currencyCode)
        }
        period.years > 0 -> {
          (priceMicros.toDouble() / period.years / 12.0 / 1000000).formatCurrency(currencyCode)
        }
        period.weeks > 0 -> {
          (priceMicros.toDouble() / period.weeks * 4 / 1000000).formatCurrency(currencyCode)
        }
        period.days > 0 -> {
          (priceMicros.toDouble() / period.days * 30 / 1000000).formatCurrency(currencyCode)
        }
        else -> {
          (0.0).formatCurrency(currencyCode)
        }
      }
    }

  /**
   * Checks years first, then months times 12, weeks times 48, and days times 360. For example,
   * 9.99 over P1M gives 119.88.
   */
  val pricePerYear: String
    get() {
      return when {
        period.years > 0 -> {
          (priceMicros.toDouble() / period.years / 1000000).formatCurrency(currencyCode)
        }
        period.months > 0 -> {
          (priceMicros.toDouble() / period.months * 12.0 / 1000000).formatCurrency(currencyCode)
        }
        period.weeks > 0 -> {
          (priceMicros.toDouble() / period.weeks * 48.0 / 1000000).formatCurrency(currencyCode)
        }
        period.days > 0 -> {
          (priceMicros.toDouble() / period.days * 360.0 / 1000000).formatCurrency(currencyCode)
        }
        else -> {
          (0.0).formatCurrency(currencyCode)
        }
      }
    }

  /**
   * Converts micros to currency units, so 9_990_000 becomes 9.99, then formats it with
   * currencyCode.
   */
  val formattedPrice: String
    get() {
      return (priceMicros.toDouble().div(1000000)).formatCurrency(currencyCode)
    }

  /**
   * Replaces each placeholder in the remote name, ignoring case, one replacement after another. A
   * null name gives "". Each read evaluates trialDays and every price getter, whether or not the
   * template uses them.
   */
  val formattedName: String
    get() {
      return remotePackage.name?.replace("{daytrial}", trialDays.toString(), true)
        ?.replace("{price}", formattedPrice, true)
        ?.replace("{pricePerDay}", pricePerDay, true)
        ?.replace("{pricePerWeek}", pricePerWeek, true)
        ?.replace("{pricePerMonth}", pricePerMonth, true)
        ?.replace("{pricePerYear}", pricePerYear, true)
        ?: ""
    }

  /**
   * Fills the remote trial text with the same placeholders as formattedName, and a null text gives
   * "".
   */
  val formattedTrialText: String
    get() {
      return remotePackage.trialText?.replace("{daytrial}", trialDays.toString(), true)
        ?.replace("{price}", formattedPrice, true)
        ?.replace("{pricePerDay}", pricePerDay, true)
        ?.replace("{pricePerWeek}", pricePerWeek, true)
        ?.replace("{pricePerMonth}", pricePerMonth, true)
        ?.replace("{pricePerYear}", pricePerYear, true)
        ?: ""
    }

  /**
   * Fills the remote sub-name like formattedName, with {dayTrial} also listed. A null value gives
   * "".
   */
  val formattedSubName: String
    get() {
      return remotePackage.subName?.replace("{daytrial}", trialDays.toString(), true)
        ?.replace("{dayTrial}", trialDays.toString(), true)
        ?.replace("{price}", formattedPrice, true)
        ?.replace("{pricePerDay}", pricePerDay, true)
        ?.replace("{pricePerWeek}", pricePerWeek, true)
        ?.replace("{pricePerMonth}", pricePerMonth, true)
        ?.replace("{pricePerYear}", pricePerYear, true)
        ?: ""
    }

  /**
   * Fills the remote promotion text with the same placeholders. badgeText shows this value, and it
   * is "" when remote config has none.
   */
  val formattedPromotionText: String
    get() {
      return remotePackage.promotionText?.replace("{daytrial}", trialDays.toString(), true)
        ?.replace("{price}", formattedPrice, true)
        ?.replace("{pricePerDay}", pricePerDay, true)
        ?.replace("{pricePerWeek}", pricePerWeek, true)
        ?.replace("{pricePerMonth}", pricePerMonth, true)
        ?.replace("{pricePerYear}", pricePerYear, true)
        ?: ""
    }

  /**
   * Fills the remote button text with the same placeholders, and a null text gives "".
   */
  val formattedButtonText: String
    get() {
      return remotePackage.buttonText?.replace("{daytrial}", trialDays.toString(), true)
        ?.replace("{price}", formattedPrice, true)
        ?.replace("{pricePerDay}", pricePerDay, true)
        ?.replace("{pricePerWeek}", pricePerWeek, true)
        ?.replace("{pricePerMonth}", pricePerMonth, true)
        ?.replace("{pricePerYear}", pricePerYear, true)
        ?: ""
    }

  /** The package's remote-config entry ([remotePackage]), under the name the paywall reads. */
  val config: RemoteConfigSubscription
    get() = remotePackage

  /** The package's store product ([storePackage]), under the name the paywall reads. */
  val product: StoreProduct
    get() = storePackage

  /** The banner text over a package card: its promotion text from remote config ("" for none). */
  val badgeText: String
    get() = formattedPromotionText

  /** A package card's heading: the package's name from remote config, placeholders filled in. */
  val periodTitle: String
    get() = formattedName

  /** The package's name from remote config, placeholders filled in ([formattedName]), as the offer page reads it. */
  fun title(): String = formattedName

  /** The package's price in the store's currency, e.g. "$9.99". */
  val priceText: String
    get() = formattedPrice

  /** True for a one-time purchase, whose card says it is paid once rather than renewed. */
  val usesAlternateCaption: Boolean
    get() = isOneTime
}
