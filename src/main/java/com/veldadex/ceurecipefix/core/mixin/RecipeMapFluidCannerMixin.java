package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.machines.RecipeMapFluidCanner;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Extending RecipeMapMixin, this overrides its four-argument recipe iterator for the fluid canner
 * map only. It routes the search through the map's own findRecipe instead of the inherited lookup.
 */
@Mixin(value = RecipeMapFluidCanner.class, remap = false)
public abstract class RecipeMapFluidCannerMixin extends RecipeMapMixin {
    @Override
    @NotNull
    public Iterator<Recipe> cEuFix$getRecipeIterator(final long voltage,
                                                     final List<ItemStack> inputs,
                                                     final List<FluidStack> fluidInputs,
                                                     final boolean exactVoltage) {
        // The iterator always holds exactly one element. If findRecipe returns null, that null is
        // still yielded, so consumers must null-check it. The singleton iterator also throws on
        // remove().
        return Collections.singleton(((RecipeMapFluidCannerAccessor)this).invokeFindRecipe(voltage, inputs, fluidInputs, exactVoltage)).iterator();
    }
}
