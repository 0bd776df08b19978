/*
 * Shows store products in a RecyclerView list, where each item is a pair of an IapProduct and a
 * flag saying whether it is selected. The product's own view type picks either a large card or a
 * compact row. Both holders format the price from the billing ProductDetails and report clicks to
 * the listener with the product and its position. Diffing matches items by product id, and when
 * the selection flag flips it hands a TRUE payload, so the bound holder only updates its selected
 * state instead of rebinding.
 */
package app.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import premium.util.OfferDetailsHelper;
import premium.util.ProductSortKeys;

import com.android.billingclient.api.ProductDetails;

import com.jalvevia.practice.vehicle.dmv.StringRes;

import app.ui.binding.SummaryItemBinding;
import app.ui.binding.SummaryPanelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import products.BillingPeriod;
import premium.model.IapProduct;

/**
 * Items must be kotlin.Pair values of an IapProduct and a Boolean, because every accessor here
 * casts to those types and would throw ClassCastException on anything else.
 */
public final class ProductAdapter extends ListAdapter {
    private final Context context;
    /**
     * Receives the clicked product and the position captured when its holder was last bound.
     */
    private final Function2 listener;
    /**
     * Created once from the context and reused for every holder this adapter inflates.
     */
    private final LayoutInflater inflater;

    public ProductAdapter(Context context, Function2<IapProduct, Integer, Unit> listener) {
        super(ProductDiffCallback.INSTANCE);
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Turns a micro amount into a currency string for the default locale, allowing zero decimal
     * places. For example, code USD with 4990000 micros gives 4.99, shown as $4.99 in a US locale,
     * and 5000000 micros gives $5. An unknown or null currency code makes Currency.getInstance
     * throw, and every caller catches that and leaves the price empty.
     */
    private String formatCurrency(String currencyCode, double amountMicros) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
        currencyInstance.setCurrency(Currency.getInstance(currencyCode));
        currencyInstance.setMinimumFractionDigits(0);
        // Amounts are given in millionths of the currency unit.
        return currencyInstance.format(amountMicros / 1000000.0d);
    }

    /**
     * Maps the product's billing period to a localized label. A null period, or any value other
     * than weekly, monthly or yearly, gives an empty string, so the price text can still be
     * formatted without a period.
     */
    private String resolvePeriodLabel(IapProduct product) {
        BillingPeriod billingPeriod = ProductSortKeys.getBillingPeriod(product);
        if (billingPeriod == null) {
            return "";
        }
        int labelRes;
        switch (billingPeriod) {
            case Weekly:
                labelRes = StringRes.period_weekly;
                break;
            case Monthly:
                labelRes = StringRes.period_monthly;
                break;
            case Yearly:
                labelRes = StringRes.period_yearly;
                break;
            default:
                return "";
        }
        return this.context.getString(labelRes);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the product itself and has to be 1 or 2, since
        // onCreateViewHolder rejects every other value.
        return ((IapProduct) ((kotlin.Pair) getItem(position)).getFirst()).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView calls this payload-aware overload, and it routes every bind through
        // bindWithPayloads.
        bindWithPayloads((BaseProductHolder) holder, position, payloads);
    }

    @Override
    public BaseProductHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the full card layout and type 2 the compact row; any other type throws
        // IllegalStateException.
        if (viewType == 1) {
            SummaryPanelBinding summaryPanelBinding = SummaryPanelBinding.inflate(this.inflater, viewGroup, false);
            return new ProductCardHolder(summaryPanelBinding);
        }
        if (viewType == 2) {
            SummaryItemBinding summaryItemBinding = SummaryItemBinding.inflate(this.inflater, viewGroup, false);
            return new CompactProductHolder(summaryItemBinding);
        }
        throw new IllegalStateException("Unknown view type: " + viewType);
    }

    /**
     * One shared instance serves the adapter, because the callback keeps no state of its own.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback {
        public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

        private ProductDiffCallback() {
        }

        public boolean itemsMatch(kotlin.Pair oldItem, kotlin.Pair newItem) {
            // Pair equality compares both the product and the selection flag with equals, so a
            // change to either counts as changed content.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean productIdsMatch(kotlin.Pair oldItem, kotlin.Pair newItem) {
            // An item's identity is its product id alone, so a product whose fields change keeps
            // its row and is treated as changed rather than removed and inserted.
            return Intrinsics.areEqual(((IapProduct) oldItem.getFirst()).getProductId(), ((IapProduct) newItem.getFirst()).getProductId());
        }

        /**
         * Gives TRUE when the selection flag flipped between the old and new pair, and FALSE when
         * it did not.
         */
        public Boolean selectionChanged(kotlin.Pair oldItem, kotlin.Pair newItem) {
            boolean oldSelected = ((Boolean) oldItem.getSecond()).booleanValue();
            return Boolean.valueOf(oldSelected != ((Boolean) newItem.getSecond()).booleanValue());
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            // DiffUtil asks for this only for items that are the same but whose contents differ.
            // The Boolean returned here is what bindWithPayloads later finds in its payload list.
            return selectionChanged((kotlin.Pair) oldItem, (kotlin.Pair) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return productIdsMatch((kotlin.Pair) oldItem, (kotlin.Pair) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((kotlin.Pair) oldItem, (kotlin.Pair) newItem);
        }
    }

    /**
     * An empty payload list means a full bind. That goes through the base three-argument
     * onBindViewHolder, which calls the two-argument override below and then bind.
     */
    public void bindWithPayloads(BaseProductHolder holder, int position, List payloads) {
        // A TRUE payload means only the selection changed.
        if (!payloads.isEmpty()) {
            // Only the first payload is checked; when it is anything other than TRUE, the view
            // stays as it was last bound.
            if (Intrinsics.areEqual(payloads.get(0), Boolean.TRUE)) {
                holder.setItemSelected(((Boolean) ((kotlin.Pair) getItem(position)).getSecond()).booleanValue());
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * A common base lets the adapter bind either layout through bindItem and change selection
     * through setItemSelected without knowing which holder it has.
     */
    public abstract static class BaseProductHolder extends RecyclerView.ViewHolder {
        public BaseProductHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(kotlin.Pair item, int position);

        public abstract void setItemSelected(boolean selected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((BaseProductHolder) holder, position);
    }

    public void bind(BaseProductHolder holder, int position) {
        holder.bindItem((kotlin.Pair) getItem(position), position);
    }

    /**
     * Compact row showing the product count and a price-per-period line taken from the product's
     * subscription offer.
     */
    private final class CompactProductHolder extends BaseProductHolder {
        private final SummaryItemBinding binding;

        public CompactProductHolder(SummaryItemBinding summaryItemBinding) {
            super(summaryItemBinding.getRoot());
            this.binding = summaryItemBinding;
        }

        /**
         * Reports the position captured when the row was bound, not the holder's current adapter
         * position.
         */
        private static final void onItemClicked(ProductAdapter adapter, IapProduct iapProduct, int position, View view) {
            adapter.listener.invoke(iapProduct, Integer.valueOf(position));
        }

        @Override
        public void bindItem(kotlin.Pair item, int position) {
            IapProduct iapProduct = (IapProduct) item.component1();
            boolean selected = ((Boolean) item.component2()).booleanValue();
            final SummaryItemBinding summaryItemBinding = this.binding;
            final ProductAdapter productAdapter = ProductAdapter.this;
            // The click listener is replaced on every bind, so it always carries the product and
            // position of the latest binding.
            summaryItemBinding.getRoot().setOnClickListener(view -> onItemClicked(productAdapter, iapProduct, position, view));
            ProductDetails productDetails = iapProduct.getProductDetails();
            // The texts are set only when product details, an offer and a pricing phase all exist;
            // otherwise the row keeps whatever text it had from an earlier binding.
            if (productDetails != null) {
                ProductDetails.SubscriptionOfferDetails offerDetails = OfferDetailsHelper.getOfferDetails(productDetails);
                if (offerDetails != null) {
                    ProductDetails.PricingPhase pricingPhase = OfferDetailsHelper.getPricingPhase(offerDetails);
                    if (pricingPhase != null) {
                        String priceText = "";
                        try {
                            String currencyCode = pricingPhase.getPriceCurrencyCode();
                            // The price in micros is a long, widened to double for formatCurrency.
                            priceText = productAdapter.formatCurrency(currencyCode, pricingPhase.getPriceAmountMicros());
                        } catch (Exception ignored) {
                            // The price stays empty when it can't be formatted.
                        }
                        // The subtitle shows the product count; the title joins the formatted
                        // price with the period label, such as a monthly label.
                        summaryItemBinding.subtitleText.setText(productAdapter.context.getString(StringRes.count_label, Integer.valueOf(iapProduct.getCount())));
                        summaryItemBinding.titleText.setText(productAdapter.context.getResources().getString(StringRes.price_per_period, priceText, productAdapter.resolvePeriodLabel(iapProduct)));
                    }
                }
            }
            // Selection is applied whether or not a price was found, so the row always matches the
            // pair's flag.
            setItemSelected(selected);
        }

        /**
         * Sets the selected state on the root and on both texts; bindWithPayloads calls this on
         * its own when only the selection changed.
         */
        @Override
        public void setItemSelected(boolean selected) {
            SummaryItemBinding summaryItemBinding = this.binding;
            summaryItemBinding.getRoot().setSelected(selected);
            summaryItemBinding.subtitleText.setSelected(selected);
            summaryItemBinding.titleText.setSelected(selected);
        }
    }

    /**
     * Card layout: one-time products show a one-time price and title, and subscriptions show a
     * price with its period label and a subscription title.
     */
    private final class ProductCardHolder extends BaseProductHolder {
        private final SummaryPanelBinding binding;

        public ProductCardHolder(SummaryPanelBinding summaryPanelBinding) {
            super(summaryPanelBinding.getRoot());
            this.binding = summaryPanelBinding;
        }

        private static final void onItemClicked(ProductAdapter adapter, IapProduct iapProduct, int position, View view) {
            adapter.listener.invoke(iapProduct, Integer.valueOf(position));
        }

        @Override
        public void bindItem(kotlin.Pair item, int position) {
            IapProduct iapProduct = (IapProduct) item.component1();
            boolean selected = ((Boolean) item.component2()).booleanValue();
            final SummaryPanelBinding summaryPanelBinding = this.binding;
            final ProductAdapter productAdapter = ProductAdapter.this;
            // As in the compact row, the listener reports the position from this binding.
            summaryPanelBinding.getRoot().setOnClickListener(view -> onItemClicked(productAdapter, iapProduct, position, view));
            // One-time products take their price from the one-time purchase offer, and all others
            // go through the subscription offer and pricing phase chosen by OfferDetailsHelper.
            if (iapProduct.isOneTime()) {
                ProductDetails productDetails = iapProduct.getProductDetails();
                if (productDetails != null) {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                    // Without a one-time offer, both texts are left as they were.
                    if (oneTimeOffer != null) {
                        String priceText = "";
                        try {
                            String currencyCode = oneTimeOffer.getPriceCurrencyCode();
                            priceText = productAdapter.formatCurrency(currencyCode, oneTimeOffer.getPriceAmountMicros());
                        } catch (Exception ignored) {
                            // The price stays empty when it can't be formatted.
                        }
                        summaryPanelBinding.subtitleText.setText(productAdapter.context.getResources().getString(StringRes.one_time_price, priceText));
                        summaryPanelBinding.titleText.setText(productAdapter.context.getResources().getString(StringRes.one_time_title));
                    }
                }
            } else {
                ProductDetails productDetails = iapProduct.getProductDetails();
                if (productDetails != null) {
                    ProductDetails.SubscriptionOfferDetails offerDetails = OfferDetailsHelper.getOfferDetails(productDetails);
                    if (offerDetails != null) {
                        ProductDetails.PricingPhase pricingPhase = OfferDetailsHelper.getPricingPhase(offerDetails);
                        // Without a pricing phase, the subscription card keeps its earlier texts.
                        if (pricingPhase != null) {
                            String priceText = "";
                            try {
                                String currencyCode = pricingPhase.getPriceCurrencyCode();
                                priceText = productAdapter.formatCurrency(currencyCode, pricingPhase.getPriceAmountMicros());
                            } catch (Exception ignored) {
                                // The price stays empty when it can't be formatted.
                            }
                            summaryPanelBinding.subtitleText.setText(productAdapter.context.getResources().getString(StringRes.subscription_price, priceText, productAdapter.resolvePeriodLabel(iapProduct)));
                            summaryPanelBinding.titleText.setText(productAdapter.context.getResources().getString(StringRes.subscription_title));
                        }
                    }
                }
            }
            // Selection is applied after both branches, so it is set even when no price could be
            // shown.
            setItemSelected(selected);
        }

        @Override
        public void setItemSelected(boolean selected) {
            SummaryPanelBinding summaryPanelBinding = this.binding;
            summaryPanelBinding.getRoot().setSelected(selected);
            summaryPanelBinding.subtitleText.setSelected(selected);
            summaryPanelBinding.titleText.setSelected(selected);
        }
    }

}
