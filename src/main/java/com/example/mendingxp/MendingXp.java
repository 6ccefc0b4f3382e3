package com.example.mendingxp;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common initializer; it registers nothing and only logs one line at startup.
 */
public class MendingXp implements ModInitializer {
	/** Mod id (lowercase, per Fabric convention). */
	public static final String MOD_ID = "mendingxp";
	/** Shared logger for the whole mod. */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("MendingXp initialized.");
	}
}
