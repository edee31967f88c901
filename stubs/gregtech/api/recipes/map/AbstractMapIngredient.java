package gregtech.api.recipes.map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Stand-in for GregTech's lookup-tree key: equal for the same item or fluid kind, whatever the amount. */
public class AbstractMapIngredient {
    private final String kind;

    public AbstractMapIngredient(ItemStack stack) { kind = "item:" + stack.getItem(); }
    public AbstractMapIngredient(FluidStack stack) { kind = "fluid:" + stack.getFluid(); }

    @Override
    public boolean equals(Object o) { return o instanceof AbstractMapIngredient && kind.equals(((AbstractMapIngredient) o).kind); }

    @Override
    public int hashCode() { return kind.hashCode(); }
}
