package gregtech.api.recipes.machines;

import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Stand-in for GregTech's RecipeMapScanner. */
public class RecipeMapScanner<R> extends RecipeMap<R> {
    @Override
    public Recipe findRecipe(long voltage, List<ItemStack> inputs, List<FluidStack> fluidInputs, boolean exactVoltage) {
        // Only delegates, where GregTech's also makes custom scanner recipes.
        return super.findRecipe(voltage, inputs, fluidInputs, exactVoltage);
    }
}
