/*
 * Relays store events to the highway and supplies the stored economy model as metadata. Each
 * @Subscribe handler maps one store event to an H-prefixed event, copying IDs and values from the
 * event or its item. onDralatecStoreInitializedEvent sets "com.dralatec.HWMetaStore" in
 * "store.prefs" to true; collectMetaData reads that flag and clears it when it returns the model.
 * The same initialization handler also sends a snapshot of every currency and good balance. Market
 * purchases that are restored, or that have no market item, produce no event.
 */
package com.dralatec.highway.bridge.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dralatec.DralatecApp;
import com.dralatec.DralatecUtils;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.highway.bridge.HighwayBridgeUtils;
import com.dralatec.highway.events.intg.HBillingNotSupportedEvent;
import com.dralatec.highway.events.intg.HBillingSupportedEvent;
import com.dralatec.highway.events.intg.HCurrencyBalanceChangedEvent;
import com.dralatec.highway.events.intg.HIabServiceStartedEvent;
import com.dralatec.highway.events.intg.HIabServiceStoppedEvent;
import com.dralatec.highway.events.intg.HItemPurchaseFinishedEvent;
import com.dralatec.highway.events.intg.HItemPurchaseStartedEvent;
import com.dralatec.highway.events.intg.HMarketItemsRefreshFailedEvent;
import com.dralatec.highway.events.intg.HMarketItemsRefreshFinishedEvent;
import com.dralatec.highway.events.intg.HMarketItemsRefreshStartedEvent;
import com.dralatec.highway.events.intg.HMarketPurchaseCancelledEvent;
import com.dralatec.highway.events.intg.HMarketPurchaseFinishedEvent;
import com.dralatec.highway.events.intg.HMarketPurchaseStartedEvent;
import com.dralatec.highway.events.intg.HMarketRefundEvent;
import com.dralatec.highway.events.intg.HRestoreTransactionsFinishedEvent;
import com.dralatec.highway.events.intg.HRestoreTransactionsStartedEvent;
import com.dralatec.highway.events.intg.HDralatecStoreInitializedEvent;
import com.dralatec.highway.events.intg.HUnexpectedStoreErrorEvent;
import com.dralatec.highway.events.intg.HVirtualGoodBalanceChangedEvent;
import com.dralatec.highway.events.intg.HVirtualGoodEquippedEvent;
import com.dralatec.highway.events.intg.HVirtualGoodUnEquippedEvent;
import com.dralatec.highway.events.intg.HVirtualGoodUpgradedEvent;
import com.dralatec.store.DralatecStore;
import com.dralatec.store.data.StorageManager;
import com.dralatec.store.data.StoreInfo;
import com.dralatec.store.domain.MarketItem;
import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrency;
import com.dralatec.store.domain.virtualGoods.EquippableVG;
import com.dralatec.store.domain.virtualGoods.VirtualGood;
import com.dralatec.store.events.BillingNotSupportedEvent;
import com.dralatec.store.events.BillingSupportedEvent;
import com.dralatec.store.events.CurrencyBalanceChangedEvent;
import com.dralatec.store.events.GoodBalanceChangedEvent;
import com.dralatec.store.events.GoodEquippedEvent;
import com.dralatec.store.events.GoodUnEquippedEvent;
import com.dralatec.store.events.GoodUpgradeEvent;
import com.dralatec.store.events.IabServiceStartedEvent;
import com.dralatec.store.events.IabServiceStoppedEvent;
import com.dralatec.store.events.ItemPurchaseStartedEvent;
import com.dralatec.store.events.ItemPurchasedEvent;
import com.dralatec.store.events.MarketItemsRefreshFailedEvent;
import com.dralatec.store.events.MarketItemsRefreshFinishedEvent;
import com.dralatec.store.events.MarketItemsRefreshStartedEvent;
import com.dralatec.store.events.MarketPurchaseCancelledEvent;
import com.dralatec.store.events.MarketPurchaseEvent;
import com.dralatec.store.events.MarketPurchaseStartedEvent;
import com.dralatec.store.events.MarketRefundEvent;
import com.dralatec.store.events.RestoreTransactionsFinishedEvent;
import com.dralatec.store.events.RestoreTransactionsStartedEvent;
import com.dralatec.store.events.DralatecStoreInitializedEvent;
import com.dralatec.store.events.UnexpectedStoreErrorEvent;
import com.dralatec.store.purchaseTypes.PurchaseWithMarket;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreHighwayComponent extends HighwayComponent {

    @Override
    public void readModelFlags(List<String> modelsSupported) {
        // The component is enabled only when the supported list contains exactly "economyModel".
        enabled = modelsSupported.contains("economyModel");
    }

    @Override
    public void registerHighwayVersion() {
        // Three keys are registered. The Google and Amazon billing classes are named by string
        // literals rather than class references, so this code has no compile-time dependency on
        // them.
        HighwayBridgeUtils.addVersionToHighway("sv", DralatecStore.class.getName());
        HighwayBridgeUtils.addVersionToHighway("gv", "com.dralatec.store.billing.google.GooglePlayIabService");
        HighwayBridgeUtils.addVersionToHighway("zv", "com.dralatec.store.billing.amazon.AmazonIabService");
    }

    @Override
    protected JSONObject collectMetaData() {
        // Null until the store info has been saved, which makes the method return null without
        // touching the flag.
        String metadataString = KeyValueStorage.getValue("meta.storeinfo");
        JSONObject jsonObjectToReturn = null;
        SharedPreferences prefs;
        boolean initStore;
        try {
            // This reads the same preference file and key that onDralatecStoreInitializedEvent sets
            // to true, so metadata is offered only after an initialization has happened.
            prefs = DralatecApp.getAppContext().getSharedPreferences("store.prefs", Context.MODE_PRIVATE);
            initStore = prefs.getBoolean("com.dralatec.HWMetaStore", false);
        } catch (Exception e) {
            // Failure to read preferences is logged and reported as no metadata rather than
            // propagated.
            DralatecUtils.LogError("DRALATEC/StoreHighwayComponent", "Something happen when tried to get store initialization status for HW. error: " + e.getMessage());
            return null;
        }

        // The model is returned only when an initialization has been recorded and stored info
        // exists. If the flag is true but the info is missing, the flag is kept for a later call.
        if (initStore && metadataString != null) {
            // The flag is cleared and committed synchronously before the JSON is built, so a later
            // call returns null until the next initialization, even if parsing below fails.
            SharedPreferences.Editor editorPrefs = prefs.edit();
            editorPrefs.putBoolean("com.dralatec.HWMetaStore", false);
            editorPrefs.commit();

            jsonObjectToReturn = new JSONObject();

            try {
                // The stored string is parsed and nested under "economyModel". Invalid JSON is
                // logged and leaves an empty object to return.
                jsonObjectToReturn.put("economyModel", new JSONObject(metadataString));
            } catch (JSONException e) {
                DralatecUtils.LogError("DRALATEC/StoreHighwayComponent", "Unexpected error while trying to put meta-data into json object.");
            }
        }

        return jsonObjectToReturn;
    }

    @Subscribe
    public void onBillingNotSupportedEvent(BillingNotSupportedEvent e) {
        sendEvent(new HBillingNotSupportedEvent());
    }

    @Subscribe
    public void onBillingSupportedEvent(BillingSupportedEvent e) {
        sendEvent(new HBillingSupportedEvent());
    }

    @Subscribe
    public void onCurrencyBalanceChangedEvent(CurrencyBalanceChangedEvent e) {
        // Sends the balance after the change together with the amount added, as supplied by the
        // event.
        sendEvent(new HCurrencyBalanceChangedEvent(e.getCurrencyItemId(), e.getBalance(), e.getAmountAdded()));
    }

    @Subscribe
    public void onGoodBalanceChangedEvent(GoodBalanceChangedEvent e) {
        sendEvent(new HVirtualGoodBalanceChangedEvent(e.getGoodItemId(), e.getBalance(), e.getAmountAdded()));
    }

    @Subscribe
    public void onGoodEquippedEvent(GoodEquippedEvent e) {
        sendEvent(new HVirtualGoodEquippedEvent(e.getGoodItemId()));
    }

    @Subscribe
    public void onGoodUnEquippedEvent(GoodUnEquippedEvent e) {
        sendEvent(new HVirtualGoodUnEquippedEvent(e.getGoodItemId()));
    }

    @Subscribe
    public void onGoodUpgradeEvent(GoodUpgradeEvent e) {
        sendEvent(new HVirtualGoodUpgradedEvent(e.getGoodItemId(), e.getCurrentUpgrade()));
    }

    @Subscribe
    public void onIabServiceStartedEvent(IabServiceStartedEvent e) {
        sendEvent(new HIabServiceStartedEvent());
    }

    @Subscribe
    public void onIabServiceStoppedEvent(IabServiceStoppedEvent e) {
        sendEvent(new HIabServiceStoppedEvent());
    }

    @Subscribe
    public void onItemPurchaseStartedEvent(ItemPurchaseStartedEvent e) {
        sendEvent(new HItemPurchaseStartedEvent(e.getItemId()));
    }

    @Subscribe
    public void onItemPurchasedEvent(ItemPurchasedEvent e) {
        sendEvent(new HItemPurchaseFinishedEvent(e.getItemId()));
    }

    @Subscribe
    public void onMarketItemsRefreshFailedEvent(MarketItemsRefreshFailedEvent e) {
        sendEvent(new HMarketItemsRefreshFailedEvent());
    }

    @Subscribe
    public void onMarketItemsRefreshFinishedEvent(MarketItemsRefreshFinishedEvent e) {
        sendEvent(new HMarketItemsRefreshFinishedEvent());
    }

    @Subscribe
    public void onMarketItemsRefreshStartedEvent(MarketItemsRefreshStartedEvent e) {
        sendEvent(new HMarketItemsRefreshStartedEvent());
    }

    @Subscribe
    public void onMarketPurchaseCancelledEvent(MarketPurchaseCancelledEvent e) {
        sendEvent(new HMarketPurchaseCancelledEvent(e.getPurchasableVirtualItem().getItemId()));
    }

    @Subscribe
    public void onMarketPurchaseEvent(MarketPurchaseEvent e) {
        // Restored purchases are dropped, so replaying past transactions is not reported as new
        // finished purchases.
        if (e.IsRestored) {
            return;
        }

        PurchasableVirtualItem pvi = e.PurchasableVirtualItem;
        // The item's purchase type is cast to PurchaseWithMarket. Any other purchase type throws a
        // ClassCastException here and no event is sent.
        PurchaseWithMarket pm = (PurchaseWithMarket) pvi.getPurchaseType();
        MarketItem mi = pm.getMarketItem();

        // Without a market item there is no product ID or price to report, so nothing is sent.
        if (mi == null) {
            return;
        }

        sendEvent(new HMarketPurchaseFinishedEvent(pvi.getItemId(), mi.getProductId(),
                mi.getMarketPriceMicros(), mi.getMarketCurrencyCode(), mi.getPrice()));
    }

    @Subscribe
    public void onMarketPurchaseStartedEvent(MarketPurchaseStartedEvent e) {
        // Forwards the fraud-protection flag from the event alongside the item ID.
        sendEvent(new HMarketPurchaseStartedEvent(e.getPurchasableVirtualItem().getItemId(), e.isFraudProtection()));
    }

    @Subscribe
    public void onMarketRefundEvent(MarketRefundEvent e) {
        sendEvent(new HMarketRefundEvent(e.getPurchasableVirtualItem().getItemId()));
    }

    @Subscribe
    public void onRestoreTransactionsFinishedEvent(RestoreTransactionsFinishedEvent e) {
        sendEvent(new HRestoreTransactionsFinishedEvent(e.isSuccess()));
    }

    @Subscribe
    public void onRestoreTransactionsStartedEvent(RestoreTransactionsStartedEvent e) {
        sendEvent(new HRestoreTransactionsStartedEvent());
    }

    @Subscribe
    public void onDralatecStoreInitializedEvent(DralatecStoreInitializedEvent e) {
        // The flag is committed before the snapshot is built, so the next collectMetaData call
        // includes the economy model.
        SharedPreferences.Editor editorPrefs = DralatecApp.getAppContext()
                .getSharedPreferences("store.prefs", Context.MODE_PRIVATE).edit();
        editorPrefs.putBoolean("com.dralatec.HWMetaStore", true);
        editorPrefs.commit();

        // dataJSON collects a balance snapshot per item ID, sent with the event at the end.
        JSONObject dataJSON = new JSONObject();
        // Each currency produces an entry like {"balance": 5} keyed by its item ID.
        for (VirtualCurrency c : StoreInfo.getCurrencies()) {
            try {
                JSONObject itemJSON = new JSONObject();
                itemJSON.put("balance", StorageManager.getVirtualCurrencyStorage().getBalance(c.getItemId()));
                dataJSON.put(c.getItemId(), itemJSON);
            } catch (JSONException exception) {
                DralatecUtils.LogError("DRALATEC/StoreHighwayComponent", "Couldn't add balance of " + c.getItemId() + " on StoreController initialization.");
            }
        }

        // Goods are added after currencies, so if a good shares an ID with a currency, put
        // replaces the currency's entry.
        for (VirtualGood g : StoreInfo.getGoods()) {
            try {
                JSONObject itemJSON = new JSONObject();
                itemJSON.put("balance", StorageManager.getVirtualGoodsStorage().getBalance(g.getItemId()));
                // itemJSON is placed into dataJSON before its optional fields are added. Because
                // the object is stored by reference, the later puts still appear in dataJSON.
                dataJSON.put(g.getItemId(), itemJSON);
                // Only equippable goods get an "equipped" field.
                if (g instanceof EquippableVG) {
                    itemJSON.put("equipped", StorageManager.getVirtualGoodsStorage().isEquipped(g.getItemId()));
                }

                if (StoreInfo.hasUpgrades(g.getItemId())) {
                    String currentUpgrade = StorageManager.getVirtualGoodsStorage().getCurrentUpgrade(g.getItemId());
                    // A null or empty upgrade becomes "none". For example, a good that has
                    // upgrades but none applied gives {"balance": 1, "currentUpgrade": "none"}.
                    if (TextUtils.isEmpty(currentUpgrade)) {
                        currentUpgrade = "none";
                    }
                    itemJSON.put("currentUpgrade", currentUpgrade);
                }
            } catch (JSONException exception) {
                // A JSON failure affects only this good; its partly filled entry may already be in
                // dataJSON, and the loop continues.
                DralatecUtils.LogError("DRALATEC/StoreHighwayComponent", "Couldn't add balance/upgrade/equipped of " + g.getItemId() + " on StoreController initialization.");
            }

        }

        sendEvent(new HDralatecStoreInitializedEvent(dataJSON));
    }

    @Subscribe
    public void onUnexpectedStoreErrorEvent(UnexpectedStoreErrorEvent e) {
        // The error code is sent as its enum ordinal, so receivers depend on the declaration order
        // of that enum.
        sendEvent(new HUnexpectedStoreErrorEvent(e.getErrorCode().ordinal()));
    }

}
