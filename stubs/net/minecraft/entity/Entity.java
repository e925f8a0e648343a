// Stand-in for Minecraft 1.12.2 (not the game's code): the base of every entity. Construction sets the world, a Random,
// a new data manager and a random UUID, then runs entityInit (func_70088_a). The box follows position and size.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity
{
    /** world */
    public World field_70170_p;
    /** rand */
    public Random field_70146_Z;
    /** dataManager */
    public EntityDataManager field_70180_af;
    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** prevPosX, prevPosY, prevPosZ */
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** rotationYaw, rotationPitch, prevRotationYaw */
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    /** motionX, motionY, motionZ */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** width, height */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** stepHeight */
    public float field_70138_W;
    /** isImmuneToFire */
    public boolean field_70178_ae;
    /** isDead */
    public boolean field_70128_L;
    /** entityUniqueID */
    protected UUID field_96093_i;
    private final List<Entity> riddenByEntities = new ArrayList<Entity>();
    private Entity ridingEntity;
    private String customName = "";
    private boolean alwaysRenderNameTag;

    public Entity(World worldIn)
    {
        this.field_70170_p = worldIn;
        this.field_70146_Z = new Random();
        this.field_70180_af = new EntityDataManager(this);
        this.field_96093_i = UUID.randomUUID();
        this.func_70088_a();
    }

    /**
     * entityInit: registers the data manager's keys.
     */
    protected void func_70088_a()
    {
    }

    /**
     * onUpdate: one tick. Here it remembers the previous position and yaw.
     */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
    }

    /**
     * setSize
     */
    protected void func_70105_a(float width, float height)
    {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    /**
     * setPosition
     */
    public void func_70107_b(double x, double y, double z)
    {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /**
     * setLocationAndAngles: also sets the previous position and yaw.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.field_70126_B = yaw;
        this.func_70107_b(x, y, z);
    }

    /**
     * setRotation
     */
    protected void func_70101_b(float yaw, float pitch)
    {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    /**
     * getEntityBoundingBox: width across x and z centred on the position, height up from posY.
     */
    public AxisAlignedBB func_174813_aQ()
    {
        double half = this.field_70130_N / 2.0D;
        return new AxisAlignedBB(this.field_70165_t - half, this.field_70163_u, this.field_70161_v - half, this.field_70165_t + half, this.field_70163_u + this.field_70131_O, this.field_70161_v + half);
    }

    /**
     * getDistanceSq to a point
     */
    public double func_70092_e(double x, double y, double z)
    {
        double d0 = this.field_70165_t - x;
        double d1 = this.field_70163_u - y;
        double d2 = this.field_70161_v - z;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    /**
     * getDistanceSq to an entity
     */
    public double func_70068_e(Entity entityIn)
    {
        return this.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
    }

    /**
     * isEntityAlive
     */
    public boolean func_70089_S()
    {
        return !this.field_70128_L;
    }

    /**
     * setDead
     */
    public void func_70106_y()
    {
        this.field_70128_L = true;
    }

    /**
     * setFire: there is no fire here.
     */
    public void func_70015_d(int seconds)
    {
    }

    /**
     * playSound: no sound here.
     */
    public void func_184185_a(SoundEvent soundIn, float volume, float pitch)
    {
    }

    /**
     * getUniqueID
     */
    public UUID func_110124_au()
    {
        return this.field_96093_i;
    }

    /**
     * Forge's getPersistentID: the same UUID.
     */
    public UUID getPersistentID()
    {
        return this.field_96093_i;
    }

    /**
     * getPassengers
     */
    public List<Entity> func_184188_bt()
    {
        return Collections.unmodifiableList(this.riddenByEntities);
    }

    /**
     * getControllingPassenger: the first passenger, or null.
     */
    public Entity func_184179_bs()
    {
        return this.riddenByEntities.isEmpty() ? null : this.riddenByEntities.get(0);
    }

    /**
     * isBeingRidden
     */
    public boolean func_184207_aI()
    {
        return !this.riddenByEntities.isEmpty();
    }

    /**
     * canPassengerSteer: the controlling passenger is a player.
     */
    public boolean func_184186_bw()
    {
        return this.func_184179_bs() instanceof EntityPlayer;
    }

    /**
     * startRiding: this entity becomes a passenger of the other one (leaving what it rode before).
     */
    public boolean func_184220_m(Entity entityIn)
    {
        // Unlike Minecraft, this stub does not refuse a mount whose own chain of mounts leads back
        // to this entity, nor ask whether the mount can take the passenger.
        if (entityIn == null || entityIn == this)
        {
            return false;
        }

        if (this.ridingEntity != null)
        {
            this.ridingEntity.riddenByEntities.remove(this);
        }

        this.ridingEntity = entityIn;
        entityIn.riddenByEntities.add(this);
        return true;
    }

    /**
     * getRecursivePassengersByType: passengers, their passengers and so on, of the class.
     */
    public <T extends Entity> Collection<T> func_184180_b(Class<T> entityClass)
    {
        List<T> list = new ArrayList<T>();
        this.collectPassengers(entityClass, list);
        return list;
    }

    private <T extends Entity> void collectPassengers(Class<T> entityClass, List<T> list)
    {
        for (Entity entity : this.riddenByEntities)
        {
            if (entityClass.isInstance(entity))
            {
                list.add(entityClass.cast(entity));
            }

            entity.collectPassengers(entityClass, list);
        }
    }

    /**
     * setCustomNameTag
     */
    public void func_96094_a(String name)
    {
        this.customName = name == null ? "" : name;
    }

    /**
     * getCustomNameTag
     */
    public String func_95999_t()
    {
        return this.customName;
    }

    /**
     * hasCustomName
     */
    public boolean func_145818_k_()
    {
        return !this.customName.isEmpty();
    }

    /**
     * getAlwaysRenderNameTag
     */
    public boolean func_174833_aM()
    {
        return this.alwaysRenderNameTag;
    }

    /**
     * setAlwaysRenderNameTag
     */
    public void func_174805_g(boolean alwaysRenderNameTag)
    {
        this.alwaysRenderNameTag = alwaysRenderNameTag;
    }

    /**
     * getEntityWorld
     */
    public World func_130014_f_()
    {
        return this.field_70170_p;
    }

    /**
     * getServer: there is no server here.
     */
    public MinecraftServer func_184102_h()
    {
        return null;
    }

    /**
     * writeToNBT: the entity's own values (writeEntityToNBT), returned in the compound.
     */
    public NBTTagCompound func_189511_e(NBTTagCompound compound)
    {
        // Minecraft also writes position, motion, rotation and the UUID here; this stub saves only
        // what writeEntityToNBT adds, so reading back restores no position.
        this.func_70014_b(compound);
        return compound;
    }

    /**
     * readFromNBT: the entity's own values (readEntityFromNBT).
     */
    public void func_70020_e(NBTTagCompound compound)
    {
        this.func_70037_a(compound);
    }

    /**
     * writeEntityToNBT: nothing at this level.
     */
    public void func_70014_b(NBTTagCompound compound)
    {
    }

    /**
     * readEntityFromNBT: nothing at this level.
     */
    public void func_70037_a(NBTTagCompound compound)
    {
    }

    /**
     * attackEntityFrom: plain entities take no damage.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    /**
     * fall: nothing here.
     */
    public void func_180430_e(float distance, float damageMultiplier)
    {
    }

    /**
     * onStruckByLightning: sets fire (which does nothing here).
     */
    public void func_70077_a(EntityLightningBolt lightningBolt)
    {
        // Minecraft also deals 5 lightning damage before setting fire; this stub only sets fire.
        this.func_70015_d(8);
    }

    /**
     * getEyeHeight
     */
    public float func_70047_e()
    {
        return this.field_70131_O * 0.85F;
    }

    /**
     * canBeSteered
     */
    public boolean func_82171_bF()
    {
        return false;
    }

    /**
     * applyEnchantments: nothing is enchanted here.
     */
    protected void func_174815_a(EntityLivingBase entityLivingBaseIn, Entity entityIn)
    {
    }

    /**
     * dropItem: spawns an item entity with the stack at this entity's position and returns it.
     */
    public EntityItem func_145779_a(Item itemIn, int size)
    {
        ItemStack stack = new ItemStack(itemIn, size);

        if (stack.func_190926_b())
        {
            return null;
        }

        EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, stack);
        this.field_70170_p.func_72838_d(entityitem);
        return entityitem;
    }
}
