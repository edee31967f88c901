package net.minecraft.item;

/** Stand-in for Minecraft's ItemStack: an item kind, by name, and a count. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);

    private final String item;
    private int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public String getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return count <= 0; }
    public void shrink(int n) { count -= n; }

    @Override
    public String toString() { return isEmpty() ? "empty" : count + "x" + item; }
}
