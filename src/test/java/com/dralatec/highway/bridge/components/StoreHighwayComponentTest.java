/*
 * Tests the store component's bridge to Highway with one server that supports the economy model;
 * the server is started once and reconnected before each test. Store events are posted on the bus
 * and the /events request with the matching name is read back. Balance changes are copied field by
 * field, and a market purchase is reported only when it is not restored and has a market item.
 * Store start sends each item's stored balance and equipping state, and the economy model stored
 * under meta.storeinfo is offered in the metadata once.
 */
package com.dralatec.highway.bridge.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.BusProvider;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.highway.HighwayServer;
import com.dralatec.store.domain.MarketItem;
import com.dralatec.store.domain.PurchasableVirtualItem;
import com.dralatec.store.events.CurrencyBalanceChangedEvent;
import com.dralatec.store.events.DralatecStoreInitializedEvent;
import com.dralatec.store.events.MarketPurchaseEvent;
import com.dralatec.store.purchaseTypes.PurchaseWithMarket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreHighwayComponentTest {
    /**
     * Static, so the server and Highway persist across tests and startHighway runs only for the
     * first one.
     */
    private static HighwayServer server;

    @Before
    public void connect() throws Exception {
        if (server == null) {
            server = HighwayServer.startHighway("economyModel");
        }
        server.connect();
    }

    /**
     * Wraps an item id and a market item, which may be null, in a market purchase event with the
     * given restored flag.
     */
    private static MarketPurchaseEvent purchase(String itemId, MarketItem marketItem, boolean isRestored) {
        return new MarketPurchaseEvent(new PurchasableVirtualItem(itemId, new PurchaseWithMarket(marketItem)), isRestored);
    }

    @Test
    public void forwardsStoreEvents() throws Exception {
        BusProvider.getInstance().post(new CurrencyBalanceChangedEvent("coin", 120, 20));
        JSONObject balanceChanged = server.takeEvent("currencyBalanceChanged");
        assertEquals("coin", balanceChanged.getString("currencyItemId"));
        assertEquals(120, balanceChanged.getInt("balance"));
        assertEquals(20, balanceChanged.getInt("amountAdded"));
    }

    @Test
    public void reportsOnlyNewPurchasesWithAMarketItem() throws Exception {
        MarketItem marketItem = new MarketItem("com.game.gems", 990000, "EUR", 0.99);
        // The three purchases are posted in order. The first marketPurchaseFinished read must be
        // gems, so neither the restored purchase nor the one without a market item was reported
        // ahead of it.
        BusProvider.getInstance().post(purchase("restored", marketItem, true));
        BusProvider.getInstance().post(purchase("noMarketItem", null, false));
        BusProvider.getInstance().post(purchase("gems", marketItem, false));

        JSONObject finished = server.takeEvent("marketPurchaseFinished");
        assertEquals("gems", finished.getString("itemId"));
        assertEquals("com.game.gems", finished.getString("productId"));
        // The 990000 micros and the 0.99 price must pass through unchanged, the micros read as a
        // long.
        assertEquals(990000, finished.getLong("marketPriceMicros"));
        assertEquals("EUR", finished.getString("marketCurrencyCode"));
        assertEquals(0.99, finished.getDouble("price"), 0);
    }

    @Test
    public void storeStartSendsItsBalancesAndOffersTheEconomyModelOnce() throws Exception {
        // The store info lists one currency and two goods; only sword is equippable and has
        // upgrades.
        KeyValueStorage.setValue("meta.storeinfo", "{\"currencies\": [{\"itemId\": \"coin\"}], \"goods\": ["
                + "{\"itemId\": \"sword\", \"equippable\": true, \"upgrades\": [\"sword_2\"]}, {\"itemId\": \"potion\"}]}");
        // Balances and the equipped flag are stored as strings under the keys that
        // VirtualCurrencyStorage and VirtualGoodsStorage build; no currentUpgrade key is written
        // for sword.
        KeyValueStorage.setValue("dralatec.store.currencies.coin.balance", "120");
        KeyValueStorage.setValue("dralatec.store.goods.sword.balance", "1");
        KeyValueStorage.setValue("dralatec.store.goods.sword.equipped", "true");
        KeyValueStorage.setValue("dralatec.store.goods.potion.balance", "3");

        BusProvider.getInstance().post(new DralatecStoreInitializedEvent());
        JSONObject items = server.takeEvent("dralatecStoreInitialized").getJSONObject("items");
        assertEquals(120, items.getJSONObject("coin").getInt("balance"));
        JSONObject sword = items.getJSONObject("sword");
        assertEquals(1, sword.getInt("balance"));
        assertTrue(sword.getBoolean("equipped"));
        // No currentUpgrade is stored, yet sword must report the text none rather than leave the
        // field out.
        assertEquals("none", sword.getString("currentUpgrade"));
        JSONObject potion = items.getJSONObject("potion");
        assertEquals(3, potion.getInt("balance"));
        // potion has no equippable flag or upgrades in the store info, and neither field may
        // appear for it.
        assertFalse(potion.has("equipped"));
        assertFalse(potion.has("currentUpgrade"));

        // The first connect after the store starts must carry economyModel parsed from
        // meta.storeinfo, and the next connect must not.
        assertEquals("coin", server.connect().getJSONObject("economyModel")
                .getJSONArray("currencies").getJSONObject(0).getString("itemId"));
        assertFalse(server.connect().has("economyModel"));
    }
}
