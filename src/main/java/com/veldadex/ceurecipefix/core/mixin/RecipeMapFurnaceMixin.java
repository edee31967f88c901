package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.machines.RecipeMapFurnace;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Extending RecipeMapMixin, this overrides its four-argument recipe iterator for the furnace map
 * only. It routes the search through the map's own findRecipe rather than the inherited lookup.
 */
@Mixin(value = RecipeMapFurnace.class, remap = false)
public abstract class RecipeMapFurnaceMixin extends RecipeMapMixin {
    @Override
    @NotNull
    public Iterator<Recipe> cEuFix$getRecipeIterator(final long voltage,
                                                     final List<ItemStack> inputs,
                                                     final List<FluidStack> fluidInputs,
                                                     final boolean exactVoltage) {
        // The iterator always yields exactly one element, even when findRecipe returns null, so
        // consumers must null-check it. The singleton iterator throws on remove().
        return Collections.singleton(((RecipeMapFurnaceAccessor)this).invokeFindRecipe(voltage, inputs, fluidInputs, exactVoltage)).iterator();
    }
}
