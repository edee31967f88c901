package com.veldadex.ceurecipefix.core.mixin;

import com.veldadex.ceurecipefix.core.IRecipeMapMixin;

import gregtech.api.capability.IMultipleTankHandler;
import gregtech.api.capability.impl.AbstractRecipeLogic;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;

import java.util.Iterator;

import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbstractRecipeLogic.class, remap = false)
public abstract class AbstractRecipeLogicMixin {

    @Shadow protected Recipe previousRecipe;
    @Shadow protected boolean isOutputsFull;
    @Shadow protected boolean invalidInputsForRecipes;

    /**
     * Gets the iterator over recipes for this recipe map.
     *
     * @param voltage the voltage provided for this recipe
     * @param items   the items to check
     * @param fluids  the fluid to check
     * @return an iterator over recipes, or null if the recipe map is missing or invalid
     */
    @Unique
    @Nullable
    public Iterator<Recipe> cEuFix$getRecipeIterator(long voltage, IItemHandlerModifiable items, IMultipleTankHandler fluids) {
        // Yields null when the map is missing or fails isRecipeMapValid. The search loop treats a
        // null iterator as having no candidates.
        RecipeMap<?> map = ((AbstractRecipeLogicAccessor) this).invokeGetRecipeMap();
        if (map != null && ((AbstractRecipeLogicAccessor) this).invokeIsRecipeMapValid(map)) {
            return ((IRecipeMapMixin)map).cEuFix$getRecipeIterator(voltage, items, fluids);
        } else {
            return null;
        }
    }

    /**
     * Uses IRecipeMapMixin.cEuFix$getRecipeIterator to iterate over available recipes for this RecipeMap.
     */
    @Inject(method = "trySearchNewRecipe()V", at = @At("HEAD"), cancellable = true)
    public void trySearchNewRecipe(CallbackInfo ci) {
        // Replaces the original search entirely. Every path below ends in ci.cancel(), so the
        // original body never runs.
        long maxVoltage = ((AbstractRecipeLogicAccessor) this).invokeGetMaxVoltage();
        Recipe currentRecipe = null;
        IItemHandlerModifiable importInventory = ((AbstractRecipeLogicAccessor) this).invokeGetInputInventory();
        IMultipleTankHandler importFluids = ((AbstractRecipeLogicAccessor) this).invokeGetInputTank();

        // see if the last recipe we used still works
        if (((AbstractRecipeLogicAccessor) this).invokeCheckPreviousRecipe())
            currentRecipe = this.previousRecipe;

        // The previous recipe is tried before the full search. It is kept only if both checkRecipe
        // and prepareRecipe pass; otherwise the search falls through to the iterator.
        if (currentRecipe != null && ((AbstractRecipeLogicAccessor) this).invokeCheckRecipe(currentRecipe)) {
            // if a recipe was found, then inputs were valid. Use this recipe from now on
            if (((AbstractRecipeLogicAccessor) this).invokePrepareRecipe(currentRecipe)) {
                this.previousRecipe = currentRecipe;
                ci.cancel();
                return;
            }
        }

        Iterator<Recipe> recipeIterator = cEuFix$getRecipeIterator(maxVoltage, importInventory, importFluids);
        while (recipeIterator != null && recipeIterator.hasNext()) {
            currentRecipe = recipeIterator.next();

            // A one-element iterator can wrap a null lookup result, so null entries are skipped
            // here.
            if (currentRecipe == null)
                continue;

            // if a recipe was found, then inputs were valid. Use this recipe from now on
            this.isOutputsFull = false;
            // Both flags are cleared before each candidate is checked, so a value left from an
            // earlier pass or candidate does not decide this one.
            this.invalidInputsForRecipes = false;
            if (((AbstractRecipeLogicAccessor) this).invokeCheckRecipe(currentRecipe)) {
                if (((AbstractRecipeLogicAccessor) this).invokePrepareRecipe(currentRecipe)) {
                    this.previousRecipe = currentRecipe;
                    ci.cancel();
                    return;
                }
                // A recipe that matches but fails prepareRecipe is not final. The search moves on
                // to the next candidate.
                continue;
            }
        }
        // no recipe is available, so mark the outputs as full and the inputs as invalid
        this.isOutputsFull = true;
        // Reached only when no candidate passed both checks, including when the iterator is null
        // or empty.
        this.invalidInputsForRecipes = true;
        ci.cancel();
    }

    /**
     * Searches for recipes when the machine can work with its inputs or can fit new outputs.
     */
    @Inject(method = "shouldSearchForRecipes()Z", at = @At("HEAD"), cancellable = true)
    public void shouldSearchForRecipes(CallbackInfoReturnable<Boolean> cir) {
        // Always sets the return value, so the original body never runs.
        cir.setReturnValue(((AbstractRecipeLogicAccessor) this).invokeCanWorkWithInputs() || ((AbstractRecipeLogicAccessor) this).invokeCanFitNewOutputs());
    }
}
