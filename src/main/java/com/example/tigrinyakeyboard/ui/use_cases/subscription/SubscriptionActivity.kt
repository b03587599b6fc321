/*
 * Shows three remove-ads subscription plans, lets the user pick one, and starts a purchase for the
 * chosen product through an IapConnector. onCreate inflates the layout, builds the connector and
 * its listeners, highlights the weekly-priced card, and wires the clicks. Each card click recolors
 * the three cards and stores that card's product id in productId, which the purchase button then
 * passes to subscribe. Billing callbacks fill in the price labels as prices arrive, and they write
 * the purchased flag into both SharedPrefs and the keyboard preferences. The close icon and the
 * system back gesture both go through backPress, which routes by the "from_activity" extra.
 */
package com.example.tigrinyakeyboard.ui.use_cases.subscription

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.convert.pdf.to.word.utils.billing.BillingClientConnectionListener
import com.convert.pdf.to.word.utils.billing.DataWrappers
import com.convert.pdf.to.word.utils.billing.SubscriptionServiceListener
import com.example.keyboard.ime.core.Preferences
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.showLog
import com.example.tigrinyakeyboard.billing.IapConnector
import com.example.tigrinyakeyboard.databinding.ActivitySubscriptionBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use refers to the view tree on screen.
     */
    private val binding: ActivitySubscriptionBinding by lazy {
        ActivitySubscriptionBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in initBilling during onCreate. The purchase button reads it only when clicked,
     * after that assignment.
     */
    private lateinit var billingServiceConnector: IapConnector
    /**
     * A getter, so each access calls Preferences.default() again instead of caching the result.
     */
    private val keyboardPreference get() = Preferences.default()
    /**
     * The product sent to subscribe. It starts as the id of the card highlighted by default, and
     * each card click overwrites it, so the highlighted card and this value stay in step.
     */
    private var productId: String= "sku_removeads"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            initializeViews(this)
            // Must run before any tap on the purchase button, since that handler reads the
            // lateinit connector. The price callbacks write into this binding, which
            // setContentView has already inflated.
            initBilling()
            selectOfferByDefault(this)
            initializeClickListener(this)
            onBackPress()
        }
    }

    private fun initializeViews(binding: ActivitySubscriptionBinding) {
        binding.apply {
            // A TextView runs marquee scrolling only while selected, so these four labels are
            // switched on once here.
            tvCardTitle.isSelected = true
            tvMonthOfferDesc.isSelected = true
            tvYearOfferDesc.isSelected = true
            tvWeekOfferDesc.isSelected = true
        }
    }

    private fun selectOfferByDefault(binding: ActivitySubscriptionBinding) {
        binding.apply {
            // Highlights the weekly-priced card to match the initial productId of "sku_removeads".
            // The argument order within each call decides which view counts as selected.
            selectUnselectCardView(clWeekOffer, clMonthOffer, clYearOffer)
            selectUnselectOfferTextview(tvWeekOfferDesc, tvMonthOfferDesc, tvYearOfferDesc)
            selectUnselectOfferTextview(tvWeekOffer, tvMonthOffer, tvYearOffer)
            selectUnselectPriceTextview(tvPriceWeekly, tvPriceMonthly, tvPriceYearly)
        }
    }

    private fun initializeClickListener(binding: ActivitySubscriptionBinding) {
        binding.apply {
            // LinkMovementMethod makes link spans in tvPayment's text respond to taps; without it
            // they would only render.
            tvPayment.movementMethod = LinkMovementMethod.getInstance()
            // The close icon uses the same routing as the system back gesture.
            imgCross.singleClick {
                backPress()
            }
            // Each card handler passes its own views first to the three helpers, which color the
            // first argument as selected and the rest as unselected, then sets productId. Example:
            // tapping the month card gives clMonthOffer selected_offer and the other two cards
            // un_selected_offer, and productId becomes "sku_removeads_monthly".
            clWeekOffer.setOnClickListener {
                selectUnselectCardView(clWeekOffer, clMonthOffer, clYearOffer)
                selectUnselectOfferTextview(tvWeekOffer, tvMonthOffer, tvYearOffer)
                selectUnselectPriceTextview(tvPriceWeekly, tvPriceMonthly, tvPriceYearly)
                selectUnselectOfferTextview(tvWeekOfferDesc, tvMonthOfferDesc, tvYearOfferDesc)
                productId = "sku_removeads"
            }
            clMonthOffer.setOnClickListener {
                selectUnselectCardView(clMonthOffer, clWeekOffer, clYearOffer)
                selectUnselectOfferTextview(tvMonthOffer, tvWeekOffer, tvYearOffer)
                selectUnselectPriceTextview(tvPriceMonthly, tvPriceWeekly, tvPriceYearly)
                selectUnselectOfferTextview(tvMonthOfferDesc, tvWeekOfferDesc, tvYearOfferDesc)
                productId = "sku_removeads_monthly"
            }
            clYearOffer.setOnClickListener {
                selectUnselectCardView(clYearOffer, clMonthOffer, clWeekOffer)
                selectUnselectOfferTextview(tvYearOffer, tvMonthOffer, tvWeekOffer)
                selectUnselectPriceTextview(tvPriceYearly, tvPriceWeekly, tvPriceMonthly)
                selectUnselectOfferTextview(tvYearOfferDesc, tvWeekOfferDesc, tvMonthOfferDesc)
                productId = "sku_removeads_yearly"
            }

            // Subscribes with the last selected product, or "sku_removeads" if no card was tapped.
            btnPurchase.singleClick {
                billingServiceConnector.subscribe(this@SubscriptionActivity, productId)
            }
        }
    }

    private fun backPress() {
        // A missing extra yields null, which falls to the else branch and opens HomeActivity.
        when (intent.getStringExtra("from_activity")) {
            "Themes" -> {
                finish()
                finish()
            }
            "MainActivity" -> {
                finish()
                finish()
            }
            "Permission" -> {
                // Passes "from_activity" = "subscription" in the extras built by the lambda, then
                // finishes this screen.
                openActivityWithParameters(this, HomeActivity::class.java) {
                    this.putString("from_activity", "subscription")
                }
                this.finish()
            }
            else -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Despite the parameter names, the first argument gets the selected_offer drawable and the
     * other two get un_selected_offer, so callers put the chosen card first.
     */
    private fun selectUnselectCardView(
        unSelectOffer1: ConstraintLayout,
        unSelectOffer2: ConstraintLayout,
        unSelectOffer3: ConstraintLayout
    ) {
        unSelectOffer1.background = ContextCompat.getDrawable(this, R.drawable.selected_offer)
        unSelectOffer2.background = ContextCompat.getDrawable(this, R.drawable.un_selected_offer)
        unSelectOffer3.background = ContextCompat.getDrawable(this, R.drawable.un_selected_offer)
    }

    /**
     * The first argument is colored color_subscription and the other two sub_silver. Callers list
     * the chosen offer's label first.
     */
    private fun selectUnselectOfferTextview(
        unSelectOffer1: TextView,
        unSelectOffer2: TextView,
        unSelectOffer3: TextView
    ) {
        unSelectOffer1.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_subscription
            )
        )
        unSelectOffer2.setTextColor(ContextCompat.getColor(this, R.color.sub_silver))
        unSelectOffer3.setTextColor(ContextCompat.getColor(this, R.color.sub_silver))
    }

    /**
     * Same coloring as selectUnselectOfferTextview, applied to the three price labels.
     */
    private fun selectUnselectPriceTextview(
        unSelectOffer1: TextView,
        unSelectOffer2: TextView,
        unSelectOffer3: TextView
    ) {
        unSelectOffer1.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_subscription
            )
        )
        unSelectOffer2.setTextColor(ContextCompat.getColor(this, R.color.sub_silver))
        unSelectOffer3.setTextColor(ContextCompat.getColor(this, R.color.sub_silver))
    }

    private fun initBilling() {
        // Lists all three ids that card clicks can put into productId, so every value subscribe
        // may receive is among the connector's keys.
        billingServiceConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf("sku_removeads", "sku_removeads_monthly", "sku_removeads_yearly"),
            key = "YOUR_LICENSE_KEY"
        )
        // Only logs. The purchase button is not gated on connection status.
        billingServiceConnector.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                showLog("billing", "onConnected: ")

            }
        })
        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            // When no purchases are reported, clears the purchased flag in both SharedPrefs and
            // the keyboard preferences so the two stores agree.
            override fun onEmptyPurchasedList() {
                SharedPrefs.getInstance(this@SubscriptionActivity)?.saveData(Constants.IS_PURCHASED, false)
                keyboardPreference.myApplicationPrefs.adPurchased = false
            }

            // Each recognized key writes "<priceCurrencyCode> <price>" from the first
            // ProductDetails in its list into one label. Example: a key "sku_removeads_yearly"
            // with code USD and price 9.99 sets tvPriceYearly to "USD 9.99". Unrecognized keys
            // change nothing.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                showLog("billing", "onPricesUpdated: $iapKeyPrices")
                iapKeyPrices.keys.forEach {
                    showLog("billing", "onPricesUpdated: $it")
                    // "sku_removeads" fills the weekly label and the other two fill the monthly
                    // and yearly labels, matching the ids set by the card clicks.
                    when (it) {

                        "sku_removeads" -> binding.tvPriceWeekly.text =
                            "${iapKeyPrices["sku_removeads"]?.get(0)?.priceCurrencyCode} ${
                                iapKeyPrices["sku_removeads"]?.get(
                                    0
                                )?.price
                            }"
                        "sku_removeads_monthly" -> binding.tvPriceMonthly.text =
                            "${iapKeyPrices["sku_removeads_monthly"]?.get(0)?.priceCurrencyCode} ${
                                iapKeyPrices["sku_removeads_monthly"]?.get(
                                    0
                                )?.price
                            }"
                        "sku_removeads_yearly" -> binding.tvPriceYearly.text =
                            "${iapKeyPrices["sku_removeads_yearly"]?.get(0)?.priceCurrencyCode} ${
                                iapKeyPrices["sku_removeads_yearly"]?.get(
                                    0
                                )?.price
                            }"
                    }
                }
            }

            // Only the three listed ids set the flags, show the toast and open HomeActivity. Any
            // other sku is ignored.
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                when (purchaseInfo.sku) {
                    "sku_removeads", "sku_removeads_monthly", "sku_removeads_yearly" -> {
                        SharedPrefs.getInstance(this@SubscriptionActivity)
                            ?.saveData(Constants.IS_PURCHASED, true)
                        keyboardPreference.myApplicationPrefs.adPurchased = true
                        showToast(
                            this@SubscriptionActivity,
                            getString(R.string.successfully_purchased)
                        )
                        val intent1 = Intent(
                            this@SubscriptionActivity,
                            HomeActivity::class.java
                        )
                        // CLEAR_TOP removes activities stacked above an existing HomeActivity in
                        // the task. This screen is not finished here.
                        intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        this@SubscriptionActivity.startActivity(intent1)
                    }
                }
            }
        })
    }

    private fun onBackPress() {
        // Registered against this activity's lifecycle and enabled from the start, so system back
        // always runs backPress instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPress()
            }
        })

    }

    /**
     * Only delegates to super.
     */
    override fun onStop() {
        super.onStop()
    }
}
