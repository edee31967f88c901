package gregtech.api.recipes.map;

import gregtech.api.recipes.Recipe;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for GregTech's lookup-tree node: an ingredient leads to a recipe or a deeper branch. */
public class Branch {
    private final Map<AbstractMapIngredient, Either<Recipe, Branch>> nodes = new HashMap<>();

    public Map<AbstractMapIngredient, Either<Recipe, Branch>> getNodes() { return nodes; }
}
