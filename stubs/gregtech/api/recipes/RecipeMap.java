package gregtech.api.recipes;

import gregtech.api.recipes.map.AbstractMapIngredient;
import gregtech.api.recipes.map.Branch;
import gregtech.api.recipes.map.Either;

import java.util.*;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Stand-in for GregTech's RecipeMap; findRecipe returns the first recipe that matches. */
public class RecipeMap<R> {
    private final Branch lookup = new Branch();
    private final List<Recipe> recipes = new ArrayList<>();

    public void compileRecipe(Recipe recipe) {
        List<List<AbstractMapIngredient>> path = prepareRecipeFind(recipe.getInputs(), recipe.getFluidInputs());
        Branch branch = lookup;
        for (List<AbstractMapIngredient> ingredient : path.subList(0, path.size() - 1))
            branch = branch.getNodes().computeIfAbsent(ingredient.get(0), k -> Either.right(new Branch())).right().get();
        branch.getNodes().put(path.get(path.size() - 1).get(0), Either.left(recipe));
        recipes.add(recipe);
    }

    /** One list for each distinct item or fluid kind present, or null when there is none. */
    protected List<List<AbstractMapIngredient>> prepareRecipeFind(Collection<ItemStack> inputs, Collection<FluidStack> fluidInputs) {
        Set<AbstractMapIngredient> kinds = new LinkedHashSet<>();
        inputs.stream().filter(s -> !s.isEmpty()).forEach(s -> kinds.add(new AbstractMapIngredient(s)));
        fluidInputs.stream().filter(f -> f.amount > 0).forEach(f -> kinds.add(new AbstractMapIngredient(f)));
        List<List<AbstractMapIngredient>> list = new ArrayList<>();
        kinds.forEach(k -> list.add(Collections.singletonList(k)));
        return list.isEmpty() ? null : list;
    }

    public Recipe findRecipe(long voltage, List<ItemStack> inputs, List<FluidStack> fluidInputs, boolean exactVoltage) {
        // Scans recipes in the order added instead of GregTech's lookup tree, so the earliest
        // added match wins.
        return recipes.stream().filter(r -> (exactVoltage ? r.getEUt() == voltage : r.getEUt() <= voltage)
                && r.matches(false, inputs, fluidInputs)).findFirst().orElse(null);
    }
}
