/*
 * Exposes protected AbstractRecipeLogic methods through Mixin invokers. AbstractRecipeLogicMixin
 * casts itself to this interface to run its recipe search: it reads voltage and inputs, rechecks
 * the previous recipe, then checks and prepares each candidate.
 */
package com.veldadex.ceurecipefix.core.mixin;

import gregtech.api.capability.IMultipleTankHandler;
import gregtech.api.capability.impl.AbstractRecipeLogic;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;

import net.minecraftforge.items.IItemHandlerModifiable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * With remap off, each invoker name is matched literally against AbstractRecipeLogic.
 */
@Mixin(value = AbstractRecipeLogic.class, remap = false)
public interface AbstractRecipeLogicAccessor {
    @Invoker("getMaxVoltage")
    long invokeGetMaxVoltage();
    @Invoker("getInputInventory")
    IItemHandlerModifiable invokeGetInputInventory();
    @Invoker("getInputTank")
    IMultipleTankHandler invokeGetInputTank();
    @Invoker("checkPreviousRecipe")
    boolean invokeCheckPreviousRecipe();
    @Invoker("getRecipeMap")
    RecipeMap<?> invokeGetRecipeMap();
    @Invoker("isRecipeMapValid")
    boolean invokeIsRecipeMapValid(RecipeMap<?> recipeMap);
    /**
     * The search calls checkRecipe first and prepareRecipe only after it passes, and keeps a
     * recipe as previousRecipe only when both return true.
     */
    @Invoker("checkRecipe")
    boolean invokeCheckRecipe(Recipe recipe);
    @Invoker("prepareRecipe")
    boolean invokePrepareRecipe(Recipe recipe);
    @Invoker("canWorkWithInputs")
    boolean invokeCanWorkWithInputs();
    @Invoker("canFitNewOutputs")
    boolean invokeCanFitNewOutputs();

}
