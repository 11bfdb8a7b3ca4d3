package com.dralatec.levelup.events;

/**
 * Posted when the level module has started.
 */
public class LevelUpInitializedEvent {
}
