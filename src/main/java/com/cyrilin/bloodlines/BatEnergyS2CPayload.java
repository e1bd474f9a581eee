/*
 * Server-to-client network payload carrying a single int, the bat energy; ID names the channel and
 * CODEC reads and writes that one field.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server → client: a bat's current flight energy (0..{@link BatEnergy#MAX}). */
public record BatEnergyS2CPayload(int energy) implements class_8710 {
	public static final class_8710.class_9154<BatEnergyS2CPayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655(Bloodlines.MOD_ID, "bat_energy"));
	/**
	 * Both directions use the record's energy accessor and constructor, so nothing else travels
	 * with the value.
	 */
	public static final class_9139<class_9129, BatEnergyS2CPayload> CODEC =
			class_9139.method_56434(class_9135.field_48550, BatEnergyS2CPayload::energy, BatEnergyS2CPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
