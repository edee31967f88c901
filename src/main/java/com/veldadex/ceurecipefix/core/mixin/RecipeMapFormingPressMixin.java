package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.machines.RecipeMapFormingPress;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Extending RecipeMapMixin, this overrides its four-argument recipe iterator for the forming press
 * map only. It routes the search through the map's own findRecipe rather than the inherited
 * lookup.
 */
@Mixin(value = RecipeMapFormingPress.class, remap = false)
public abstract class RecipeMapFormingPressMixin extends RecipeMapMixin {
    @Override
    @NotNull
    public Iterator<Recipe> cEuFix$getRecipeIterator(final long voltage,
                                                     final List<ItemStack> inputs,
                                                     final List<FluidStack> fluidInputs,
                                                     final boolean exactVoltage) {
        // The result is wrapped so iteration always sees exactly one element. A null from
        // findRecipe is still yielded as that element, and the singleton iterator throws on
        // remove().
        return Collections.singleton(((RecipeMapFormingPressAccessor)this).invokeFindRecipe(voltage, inputs, fluidInputs, exactVoltage)).iterator();
    }
}
