package net.minecraftforge.fluids;

/** Stand-in for Forge's FluidStack: a fluid, by name, and an amount in mB. */
public class FluidStack {
    public int amount;
    private final String fluid;

    public FluidStack(String fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public String getFluid() { return fluid; }
}
