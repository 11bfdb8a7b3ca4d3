/*
 * Base for the adapters that pass one module's bus events on to Highway. Each instance registers
 * itself on the game's bus when it is built. The protected enabled flag starts false and gates
 * getMetaData, which returns null while it is off, and sendEvent, which drops events while it is
 * off. Subclasses receive the server's model list through readModelFlags.
 */
package com.dralatec.highway.bridge.components;

import com.dralatec.BusProvider;
import com.dralatec.highway.Highway;
import com.dralatec.highway.events.intg.HighwayIntgEvent;

import java.util.List;

import org.json.JSONObject;

/**
 * Forwards one module of the game to Highway, once the server names the module's model.
 */
public abstract class HighwayComponent {

    protected boolean enabled = false;

    public HighwayComponent() {
        BusProvider.getInstance().register(this);
    }

    public abstract void readModelFlags(List<String> modelsSupported);

    public abstract void registerHighwayVersion();

    protected abstract JSONObject collectMetaData();

    public JSONObject getMetaData() {
        return enabled ? collectMetaData() : null;
    }

    protected void sendEvent(HighwayIntgEvent event) {
        if (enabled) {
            Highway.getInstance().sendEvent(event);
        }
    }
}
