package net.mcreator.notenoughvfx;

import net.minecraftforge.fml.common.Mod;

// Forge constructs this class for the mod id; the handlers join the event bus through their own
// @Mod.EventBusSubscriber annotations, so nothing is registered here.
@Mod("not_enough_vfx")
public class NotEnoughVfxMod {
}
