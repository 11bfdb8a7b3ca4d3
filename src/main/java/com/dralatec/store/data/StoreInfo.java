/*
 * Parses the store's model again on each call, so a new value written under the key is seen at
 * once. It builds currency and good objects from the model or tells whether a good has upgrades. A
 * missing or unparsable model counts as an empty object, which gives empty lists and false.
 */
package com.dralatec.store.data;

import com.dralatec.DralatecUtils;
import com.dralatec.data.KeyValueStorage;
import com.dralatec.store.domain.virtualCurrencies.VirtualCurrency;
import com.dralatec.store.domain.virtualGoods.EquippableVG;
import com.dralatec.store.domain.virtualGoods.VirtualGood;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's economy model, read from the value that the store keeps under "meta.storeinfo".
 */
public class StoreInfo {
    private static final String TAG = "DRALATEC StoreInfo";

    public static List<VirtualCurrency> getCurrencies() {
        List<VirtualCurrency> currencies = new ArrayList<VirtualCurrency>();
        // A missing currencies array gives an empty list; only each entry's itemId is read, and an
        // entry without one gets an empty id.
        JSONArray array = getModel().optJSONArray("currencies");
        for (int i = 0; array != null && i < array.length(); i++) {
            currencies.add(new VirtualCurrency(array.optJSONObject(i).optString("itemId")));
        }
        return currencies;
    }

    public static List<VirtualGood> getGoods() {
        List<VirtualGood> goods = new ArrayList<VirtualGood>();
        JSONArray array = getModel().optJSONArray("goods");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject good = array.optJSONObject(i);
            String itemId = good.optString("itemId");
            // An entry whose equippable is true becomes an EquippableVG and any other entry
            // becomes a plain VirtualGood; both are built with null as the second argument.
            goods.add(good.optBoolean("equippable") ? new EquippableVG(itemId, null) : new VirtualGood(itemId, null));
        }
        return goods;
    }

    public static boolean hasUpgrades(String goodItemId) {
        JSONArray array = getModel().optJSONArray("goods");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject good = array.optJSONObject(i);
            // The first entry with a matching itemId decides the result: true only if its upgrades
            // array has at least one element, so [] or no array gives false.
            if (goodItemId.equals(good.optString("itemId"))) {
                JSONArray upgrades = good.optJSONArray("upgrades");
                return upgrades != null && upgrades.length() > 0;
            }
        }
        return false;
    }

    private static JSONObject getModel() {
        String model = KeyValueStorage.getValue("meta.storeinfo");
        if (model != null) {
            try {
                return new JSONObject(model);
            } catch (JSONException e) {
                DralatecUtils.LogError(TAG, "Couldn't parse the store's model: " + e.getMessage());
            }
        }
        return new JSONObject();
    }
}
