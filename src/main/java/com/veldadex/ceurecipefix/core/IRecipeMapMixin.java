/*
 * Declares the calls that mixins add to RecipeMap. AbstractRecipeLogicMixin casts a non-null,
 * valid map to this interface to get its recipe iterator.
 */
package com.veldadex.ceurecipefix.core;

import gregtech.api.capability.IMultipleTankHandler;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.map.AbstractMapIngredient;
import gregtech.api.recipes.map.Branch;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.function.Predicate;

import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

public interface IRecipeMapMixin {

    /**
     * The recipe search in AbstractRecipeLogicMixin ends at once when this returns null, and skips
     * null elements while iterating.
     */
    Iterator<Recipe> cEuFix$getRecipeIterator(long voltage, IItemHandlerModifiable items, IMultipleTankHandler fluids);

    void cEuFix$recurseIngredientTreeCacheRecipes(@NotNull List<List<AbstractMapIngredient>> list, @NotNull Branch branch, @NotNull Predicate<Recipe> filter, int startIndex, int depth, long voltage, Queue<Recipe> result);
}
