package gregtech.api.capability.impl;

import static gregtech.api.util.GTUtility.fluidHandlerToList;
import static gregtech.api.util.GTUtility.itemHandlerToList;

import gregtech.api.capability.IMultipleTankHandler;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Stand-in for GregTech's AbstractRecipeLogic, making a recipe at once; whoever changes its slots notifies it. */
public abstract class AbstractRecipeLogic {
    protected Recipe previousRecipe;
    protected boolean isOutputsFull;
    protected boolean invalidInputsForRecipes;
    private final RecipeMap<?> recipeMap;
    private final IItemHandlerModifiable inputs, outputs;
    private final IMultipleTankHandler tanks;
    private boolean inputsChanged, outputsChanged;

    protected AbstractRecipeLogic(RecipeMap<?> recipeMap, IItemHandlerModifiable inputs, IMultipleTankHandler tanks, IItemHandlerModifiable outputs) {
        this.recipeMap = recipeMap;
        this.inputs = inputs;
        this.tanks = tanks;
        this.outputs = outputs;
    }

    public void addNotifiedInput() { inputsChanged = true; }
    public void addNotifiedOutput() { outputsChanged = true; }

    public void update() {
        // Only searches; GregTech's also advances a running recipe each tick and searches only
        // when none runs.
        if (shouldSearchForRecipes()) trySearchNewRecipe();
    }

    protected abstract long getMaxVoltage();
    protected IItemHandlerModifiable getInputInventory() { return inputs; }
    protected IMultipleTankHandler getInputTank() { return tanks; }
    protected RecipeMap<?> getRecipeMap() { return recipeMap; }
    protected boolean isRecipeMapValid(RecipeMap<?> recipeMap) { return true; }
    protected boolean checkRecipe(Recipe recipe) { return true; }

    protected boolean checkPreviousRecipe() {
        return previousRecipe != null && previousRecipe.matches(false, itemHandlerToList(inputs), fluidHandlerToList(tanks));
    }

    protected boolean shouldSearchForRecipes() { return canWorkWithInputs() && canFitNewOutputs(); }

    protected void trySearchNewRecipe() {
        // Always asks the map; GregTech's first reuses previousRecipe through checkPreviousRecipe
        // and searches only when that fails.
        Recipe recipe = recipeMap == null ? null : recipeMap.findRecipe(getMaxVoltage(), itemHandlerToList(inputs), fluidHandlerToList(tanks), false);
        if (recipe != null && checkRecipe(recipe) && prepareRecipe(recipe)) previousRecipe = recipe;
        else invalidInputsForRecipes = true;
    }

    /** Each output goes whole into an empty slot or one of its kind, up to 64; else isOutputsFull. */
    protected boolean prepareRecipe(Recipe recipe) {
        List<ItemStack> slots = itemHandlerToList(outputs);
        for (ItemStack out : recipe.getOutputs()) {
            int i = 0;
            while (i < slots.size() && !(slots.get(i).isEmpty() || slots.get(i).getItem().equals(out.getItem()) && slots.get(i).getCount() + out.getCount() <= 64)) i++;
            if (i == slots.size()) {
                isOutputsFull = true;
                return false;
            }
            slots.set(i, new ItemStack(out.getItem(), slots.get(i).getCount() + out.getCount()));
        }
        recipe.matches(true, itemHandlerToList(inputs), fluidHandlerToList(tanks));
        for (int i = 0; i < slots.size(); i++) outputs.setStackInSlot(i, slots.get(i));
        return true;
    }

    protected boolean canWorkWithInputs() {
        if (invalidInputsForRecipes && !inputsChanged) return false;
        invalidInputsForRecipes = inputsChanged = false;
        return true;
    }

    protected boolean canFitNewOutputs() {
        if (isOutputsFull && !outputsChanged) return false;
        isOutputsFull = outputsChanged = false;
        return true;
    }
}
