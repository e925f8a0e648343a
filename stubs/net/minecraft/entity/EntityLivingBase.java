// Stand-in for Minecraft 1.12.2 (not the game's code): an entity with attributes, health, equipment and movement.
// Construction runs applyEntityAttributes (func_110147_ax) after entityInit, then fills health to the max.
// When health reaches 0 the entity dies: dropEquipment (func_82160_b) runs and it is set dead.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    /** deathTime */
    public int field_70725_aQ;
    /** jumpMovementFactor */
    public float field_70747_aH = 0.02F;
    /** renderYawOffset */
    public float field_70761_aq;
    /** rotationYawHead */
    public float field_70759_as;
    /** limbSwingAmount, prevLimbSwingAmount, limbSwing */
    public float field_70721_aZ;
    public float field_184618_aE;
    public float field_184619_aG;
    /** moveStrafing, moveVertical, moveForward: what travel (func_191986_a) is handed each tick */
    public float field_70702_br;
    public float field_70701_bs;
    public float field_191988_bg;
    private final AbstractAttributeMap attributeMap = new AttributeMap();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    private float health;
    private float landMovementFactor;

    public EntityLivingBase(World worldIn)
    {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    /**
     * applyEntityAttributes: max health and movement speed.
     */
    protected void func_110147_ax()
    {
        // Minecraft also registers knockback resistance, armor and armor toughness here, so in
        // this stub those lookups give null.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    /**
     * getAttributeMap
     */
    public AbstractAttributeMap func_110140_aT()
    {
        return this.attributeMap;
    }

    /**
     * getEntityAttribute; null when the attribute was never registered.
     */
    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    /**
     * The plain name the project's interfaces use; same as func_110148_a.
     */
    public IAttributeInstance getEntityAttribute(IAttribute attribute)
    {
        return this.func_110148_a(attribute);
    }

    /**
     * getMaxHealth
     */
    public float func_110138_aP()
    {
        return (float)this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /**
     * getHealth
     */
    public float func_110143_aJ()
    {
        return this.health;
    }

    /**
     * setHealth, kept within 0..max health.
     */
    public void func_70606_j(float health)
    {
        this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
    }

    /**
     * heal
     */
    public void func_70691_i(float healAmount)
    {
        if (this.health > 0.0F)
        {
            this.func_70606_j(this.health + healAmount);
        }
    }

    /**
     * isEntityAlive: not dead and health above 0.
     */
    @Override
    public boolean func_70089_S()
    {
        return !this.field_70128_L && this.health > 0.0F;
    }

    /**
     * attackEntityFrom: false when dead or at 0 health already, else damageEntity and true.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Unlike Minecraft, there is no invulnerability, hurt-resistance ticks, armor or
        // knockback, so each hit lands in full.
        if (this.field_70128_L || this.health <= 0.0F)
        {
            return false;
        }
        else
        {
            this.func_70665_d(source, amount);
            return true;
        }
    }

    /**
     * damageEntity: lowers health; at 0 the entity dies.
     */
    protected void func_70665_d(DamageSource damageSrc, float damageAmount)
    {
        if (this.field_70128_L)
        {
            return;
        }

        this.func_70606_j(this.health - damageAmount);

        if (this.health <= 0.0F)
        {
            this.die(damageSrc != null && damageSrc.func_76346_g() instanceof EntityPlayer);
        }
    }

    private void die(boolean wasRecentlyHit)
    {
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
        {
            this.func_82160_b(wasRecentlyHit, 0);
        }

        // Minecraft removes the entity only after deathTime counts up to 20; this stub sets it
        // dead at once.
        this.func_70106_y();
    }

    /**
     * dropEquipment: nothing at this level.
     */
    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier)
    {
    }

    /**
     * attackEntityAsMob: hurts the target by this entity's attack damage (0 when it has none).
     */
    public boolean func_70652_k(Entity entityIn)
    {
        // Minecraft's EntityLivingBase only records the target and returns false; this stub deals
        // damage.
        IAttributeInstance damage = this.func_110148_a(SharedMonsterAttributes.field_111264_e);
        float f = damage == null ? 0.0F : (float)damage.func_111126_e();
        return entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
    }

    /**
     * knockBack: pushes this entity away from the given direction by adding motion.
     */
    public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio)
    {
        // Unlike Minecraft, there is no knockback-resistance roll and no upward push.
        float f = MathHelper.func_76133_a(xRatio * xRatio + zRatio * zRatio);

        if (f > 0.0F)
        {
            this.field_70159_w /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= xRatio / f * strength;
            this.field_70179_y -= zRatio / f * strength;
        }
    }

    /**
     * getCreatureAttribute
     */
    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /**
     * getRNG
     */
    public Random func_70681_au()
    {
        return this.field_70146_Z;
    }

    /**
     * getItemStackFromSlot: the empty stack when nothing is there.
     */
    public ItemStack func_184582_a(EntityEquipmentSlot slotIn)
    {
        ItemStack stack = this.equipment.get(slotIn);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    /**
     * setItemStackToSlot
     */
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack)
    {
        this.equipment.put(slotIn, stack == null ? ItemStack.field_190927_a : stack);
    }

    /**
     * getHeldItemMainhand
     */
    public ItemStack func_184614_ca()
    {
        return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    /**
     * getHeldItemOffhand
     */
    public ItemStack func_184592_cb()
    {
        return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    /**
     * getHeldItem
     */
    public ItemStack func_184586_b(EnumHand hand)
    {
        return hand == EnumHand.OFF_HAND ? this.func_184592_cb() : this.func_184614_ca();
    }

    /**
     * setHeldItem
     */
    public void func_184611_a(EnumHand hand, ItemStack stack)
    {
        this.func_184201_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND, stack);
    }

    /**
     * isHandActive: no item is ever in use here.
     */
    public boolean func_184587_cr()
    {
        return false;
    }

    /**
     * getActiveItemStack
     */
    public ItemStack func_184607_cu()
    {
        return ItemStack.field_190927_a;
    }

    /**
     * getAIMoveSpeed
     */
    public float func_70689_ay()
    {
        return this.landMovementFactor;
    }

    /**
     * setAIMoveSpeed
     */
    public void func_70659_e(float speedIn)
    {
        this.landMovementFactor = speedIn;
    }

    /**
     * travel: moves forward by forward times the AI move speed along the yaw, and sideways by strafe likewise.
     */
    public void func_191986_a(float strafe, float vertical, float forward)
    {
        // This stub sets the position directly; Minecraft's travel works through motion, friction
        // and gravity.
        float speed = this.func_70689_ay();

        if (speed == 0.0F || (strafe == 0.0F && forward == 0.0F))
        {
            return;
        }

        double rad = this.field_70177_z * Math.PI / 180.0D;
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        double dx = (strafe * cos - forward * sin) * speed;
        double dz = (forward * cos + strafe * sin) * speed;
        this.func_70107_b(this.field_70165_t + dx, this.field_70163_u, this.field_70161_v + dz);
    }

    /**
     * onLivingUpdate: travel with the entity's move inputs.
     */
    public void func_70636_d()
    {
        this.func_191986_a(this.field_70702_br, this.field_70701_bs, this.field_191988_bg);
    }

    /**
     * onUpdate: the entity tick, then onLivingUpdate; an entity left at 0 health dies.
     */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.func_70636_d();

        if (!this.field_70128_L && this.health <= 0.0F)
        {
            this.die(false);
        }
    }

    /**
     * Writes "Health" and each attribute's base value ("Attribute:" + name, a double).
     */
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74776_a("Health", this.func_110143_aJ());

        // Minecraft keeps attributes in one "Attributes" list, so these keys do not match its
        // saves.
        for (IAttributeInstance instance : this.func_110140_aT().func_111146_a())
        {
            compound.func_74780_a("Attribute:" + instance.func_111123_a().func_111108_a(), instance.func_111125_b());
        }
    }

    /**
     * Reads the attribute base values first (for attributes this entity has), then "Health".
     */
    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);

        for (IAttributeInstance instance : this.func_110140_aT().func_111146_a())
        {
            String key = "Attribute:" + instance.func_111123_a().func_111108_a();

            if (compound.func_150297_b(key, 6))
            {
                instance.func_111128_a(compound.func_74769_h(key));
            }
        }

        if (compound.func_150297_b("Health", 99))
        {
            this.func_70606_j(compound.func_74760_g("Health"));
        }
    }
}
