package com.veldadex.ceurecipefix.core.mixin;

import com.veldadex.ceurecipefix.core.IRecipeMapMixin;

import gregtech.api.capability.IMultipleTankHandler;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;
import gregtech.api.recipes.map.AbstractMapIngredient;
import gregtech.api.recipes.map.Branch;
import gregtech.api.recipes.map.Either;
import gregtech.api.util.GTUtility;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Gives every recipe map all the recipes that the inputs match, which AbstractRecipeLogicMixin
 * tries in turn. The special maps' mixins override the four-argument form.
 */
@Mixin(value = RecipeMap.class, remap = false)
public abstract class RecipeMapMixin implements IRecipeMapMixin {

    @Override
    public Iterator<Recipe> cEuFix$getRecipeIterator(long voltage, IItemHandlerModifiable items, IMultipleTankHandler fluids) {
        return cEuFix$getRecipeIterator(voltage, GTUtility.itemHandlerToList(items), GTUtility.fluidHandlerToList(fluids), false);
    }

    /** Every recipe that the inputs match, at or below the voltage (exactly at it when exactVoltage). */
    @NotNull
    public Iterator<Recipe> cEuFix$getRecipeIterator(long voltage, List<ItemStack> inputs, List<FluidStack> fluidInputs, boolean exactVoltage) {
        List<List<AbstractMapIngredient>> list = ((RecipeMapAccessor) this).invokePrepareRecipeFind(inputs, fluidInputs);
        if (list == null)
            return Collections.emptyIterator();
        Queue<Recipe> result = new ArrayDeque<>();
        cEuFix$recurseIngredientTreeCacheRecipes(list, ((RecipeMapAccessor) this).getLookup(),
                recipe -> (!exactVoltage || recipe.getEUt() == voltage) && recipe.matches(false, inputs, fluidInputs),
                0, 0, voltage, result);
        return result.iterator();
    }

    /**
     * Walks the tree below branch, trying every ingredient at each depth from startIndex on, so a
     * recipe is found whatever the slot order of its inputs. Each step of a path takes another
     * input kind, so no path deeper than the list can match.
     */
    @Override
    public void cEuFix$recurseIngredientTreeCacheRecipes(@NotNull List<List<AbstractMapIngredient>> list, @NotNull Branch branch, @NotNull Predicate<Recipe> filter, int startIndex, int depth, long voltage, Queue<Recipe> result) {
        if (depth >= list.size())
            return;
        for (int i = 0; i < list.size(); i++) {
            int index = (startIndex + i) % list.size();
            for (AbstractMapIngredient ingredient : list.get(index)) {
                Either<Recipe, Branch> node = branch.getNodes().get(ingredient);
                if (node == null)
                    continue;
                node.left().filter(recipe -> recipe.getEUt() <= voltage && filter.test(recipe)).ifPresent(result::add);
                node.right().ifPresent(next -> cEuFix$recurseIngredientTreeCacheRecipes(list, next, filter, index + 1, depth + 1, voltage, result));
            }
        }
    }
}
