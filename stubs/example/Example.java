package example;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;

import gregtech.api.capability.impl.AbstractRecipeLogic;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/** The host's part, run with the launcher stand-in (README): a machine ticked, printing its slots. */
public class Example {
    public static void main(String[] args) {
        RecipeMap<Void> map = new RecipeMap<>();
        map.compileRecipe(new Recipe(singletonList(new ItemStack("iron_dust", 1)), emptyList(), asList(new ItemStack("iron_ingot", 1), new ItemStack("slag", 1)), 30));
        map.compileRecipe(new Recipe(singletonList(new ItemStack("copper_dust", 1)), emptyList(), singletonList(new ItemStack("copper_wire", 2)), 8));
        ItemStackHandler inputs = new ItemStackHandler(new ItemStack("iron_dust", 2), new ItemStack("copper_dust", 2));
        ItemStackHandler outputs = new ItemStackHandler(new ItemStack("slag", 64), ItemStack.EMPTY);
        AbstractRecipeLogic machine = new AbstractRecipeLogic(map, inputs, () -> emptyList(), outputs) {
            @Override
            protected long getMaxVoltage() { return 32; }
        };

        for (int tick = 1; tick <= 3; tick++) {
            machine.update();
            System.out.println("tick " + tick + ": inputs " + inputs + ", outputs " + outputs);
        }
    }
}
