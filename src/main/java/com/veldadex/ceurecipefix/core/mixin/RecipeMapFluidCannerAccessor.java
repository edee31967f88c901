/*
 * Lets RecipeMapFluidCannerMixin call the fluid canner map's own findRecipe, which takes a
 * voltage, item and fluid inputs and an exact-voltage flag and gives back one recipe.
 */
package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.machines.RecipeMapFluidCanner;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = RecipeMapFluidCanner.class, remap = false)
public interface RecipeMapFluidCannerAccessor {
    @Invoker("findRecipe")
    Recipe invokeFindRecipe(final long voltage,
                        final List<ItemStack> inputs,
                        final List<FluidStack> fluidInputs,
                        final boolean exactVoltage);
}
