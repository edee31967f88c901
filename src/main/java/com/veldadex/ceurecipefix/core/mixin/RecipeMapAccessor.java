/*
 * Gives mixins access to RecipeMap's ingredient lookup tree and to the step that turns item and
 * fluid inputs into ingredient lists. These are the same argument shapes that IRecipeMapMixin's
 * recursive tree walk takes.
 */
package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.recipes.RecipeMap;
import gregtech.api.recipes.map.AbstractMapIngredient;
import gregtech.api.recipes.map.Branch;

import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = RecipeMap.class, remap = false)
public interface RecipeMapAccessor {
    /**
     * Gets the lookup tree for this recipe map.
     */
    @Accessor
    Branch getLookup();

    /**
     * The nested ingredient lists returned here match the list parameter of
     * cEuFix$recurseIngredientTreeCacheRecipes, and getLookup supplies a Branch for that walk.
     */
    @Invoker("prepareRecipeFind")
    List<List<AbstractMapIngredient>> invokePrepareRecipeFind(@NotNull final Collection<ItemStack> inputs, @NotNull final Collection<FluidStack> fluidInputs);
}
