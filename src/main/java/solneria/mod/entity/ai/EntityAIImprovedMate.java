package solneria.mod.entity.ai;

import java.util.List;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.util.Config;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

/**
 * Breeding for the mod's animals. An animal in love walks to the nearest animal of the mate class
 * it can mate with, and after 60 ticks close together the two mate: with pregnancy on, one parent
 * carries the young and its own pregnancy tick brings the birth; without it the young is born at once.
 */
public class EntityAIImprovedMate extends EntityAIBase
{
    private final EntityAnimal animal;
    private final Class<? extends EntityAnimal> mateClass;
    private final double moveSpeed;
    private EntityAnimal targetMate;
    private int spawnBabyDelay;

    public EntityAIImprovedMate(EntityAnimal animal, double speedIn, Class<? extends EntityAnimal> mateClass)
    {
        this.animal = animal;
        this.moveSpeed = speedIn;
        this.mateClass = mateClass;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        if (!this.animal.func_70880_s())
        {
            return false;
        }
        else
        {
            this.targetMate = this.getNearbyMate();
            return this.targetMate != null;
        }
    }

    public boolean func_75253_b()
    {
        // The counter is checked before the next update, so the task ends once it reaches 60. The
        // pair mates only if it is within 3 blocks on that tick; otherwise reset clears the
        // counter and the search begins again.
        return this.targetMate.func_70089_S() && this.targetMate.func_70880_s() && this.spawnBabyDelay < 60;
    }

    public void func_75251_c()
    {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    public void func_75246_d()
    {
        this.animal.func_70671_ap().func_75651_a(this.targetMate, 10.0F, this.animal.func_70646_bf());
        this.animal.func_70661_as().func_75497_a(this.targetMate, this.moveSpeed);
        ++this.spawnBabyDelay;

        // 9.0 is 3 squared.
        if (this.spawnBabyDelay >= 60 && this.animal.func_70068_e(this.targetMate) < 9.0D)
        {
            this.mate();
        }
    }

    /**
     * The closest animal of the mate class within 8 blocks that this animal can mate with, or null.
     */
    private EntityAnimal getNearbyMate()
    {
        List<? extends EntityAnimal> list = this.animal.field_70170_p.func_72872_a(this.mateClass, this.animal.func_174813_aQ().func_186662_g(8.0D));
        double closest = Double.MAX_VALUE;
        EntityAnimal mate = null;

        for (EntityAnimal other : list)
        {
            // func_70878_b decides eligibility. For EntityImprovedCow it excludes the animal
            // itself, anything outside that family and, with sexes on, the same sex.
            if (this.animal.func_70878_b(other) && this.animal.func_70068_e(other) < closest)
            {
                mate = other;
                closest = this.animal.func_70068_e(other);
            }
        }

        return mate;
    }

    private void mate()
    {
        if (Config.enablePregnancy)
        {
            this.startPregnancy();
        }
        else
        {
            this.spawnBaby();
        }

        // Both parents get these ages after either branch, even when startPregnancy returned early
        // for a carrier already pregnant or the birth event was cancelled.
        this.animal.func_70873_a(6000);
        this.targetMate.func_70873_a(6000);
        this.animal.func_70875_t();
        this.targetMate.func_70875_t();
    }

    /**
     * The parent of sex 0 carries the young, or this animal when sexes are off (or neither parent
     * is of sex 0). The carrier keeps the other parent's stats for the birth; one already carrying
     * keeps her pregnancy and her first mate's stats.
     */
    private void startPregnancy()
    {
        EntityAnimal carrier = this.animal;
        EntityAnimal other = this.targetMate;

        // The carrier is cast to IEntityAdvanced below, so this task only works for animals that
        // implement it.
        if (Config.enableSexes && this.targetMate instanceof IEntityAdvanced && ((IEntityAdvanced)this.targetMate).getSex() == 0 && ((IEntityAdvanced)this.animal).getSex() != 0)
        {
            carrier = this.targetMate;
            other = this.animal;
        }

        IEntityAdvanced carrierStats = (IEntityAdvanced)carrier;

        // A carrier already above 0 keeps her current pregnancy.
        if (carrierStats.getPregnancyTime() > 0)
        {
            return;
        }

        if (other instanceof IEntityAdvanced)
        {
            carrierStats.getOtherParentData((IEntityAdvanced)other);
        }
        else
        {
            // The classes count a mate that is not one of theirs as the carrier itself.
            carrierStats.getOtherParentData(carrierStats);
        }

        // Any value above 0 marks the carrier as pregnant. The subclass's own tick runs the
        // countdown.
        carrierStats.setPregnancyTime(1);
    }

    private void spawnBaby()
    {
        // The child is built from this animal with the mate as partner.
        EntityAgeable child = this.animal.func_90011_a(this.targetMate);
        BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this.animal, this.targetMate, child);

        // A cancelled event means no child, though the parents' ages are still set in mate().
        if (MinecraftForge.EVENT_BUS.post(event))
        {
            return;
        }

        // A handler may replace the child or set it to null.
        child = event.getChild();

        if (child != null)
        {
            // The age comes from this animal's getChildAge, not the mate's.
            child.func_70873_a(((IEntityAdvanced)this.animal).getChildAge());
            child.func_70012_b(this.animal.field_70165_t, this.animal.field_70163_u, this.animal.field_70161_v, 0.0F, 0.0F);
            this.animal.field_70170_p.func_72838_d(child);
        }
    }
}
