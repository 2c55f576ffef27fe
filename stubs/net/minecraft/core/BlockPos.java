// Stand-in for Minecraft's BlockPos: only what this mod calls.
package net.minecraft.core;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }

    public BlockPos immutable() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    /**
     * Hashes differ from Minecraft's Vec3i, which weights y and z before adding x; equal positions
     * still hash alike.
     */
    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    @Override
    public String toString() { return "BlockPos[" + x + ", " + y + ", " + z + "]"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos setWithOffset(BlockPos pos, Direction d) {
            return set(pos.x + d.getStepX(), pos.y + d.getStepY(), pos.z + d.getStepZ());
        }

        @Override
        public BlockPos immutable() { return new BlockPos(x, y, z); }
    }
}
