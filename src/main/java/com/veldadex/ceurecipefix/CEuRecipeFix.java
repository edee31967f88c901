package com.veldadex.ceurecipefix;

import com.briterix.mymodid.Tags;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.common.Mod;

import zone.rong.mixinbooter.ILateMixinLoader;

/** Forge loads this as the mod; MixinBooter queues its mixin config late, once GregTech is loaded. */
@Mod(modid = Tags.MODID, name = Tags.MODNAME, version = Tags.VERSION)
public class CEuRecipeFix implements ILateMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins." + Tags.MODID + ".json");
    }
}
