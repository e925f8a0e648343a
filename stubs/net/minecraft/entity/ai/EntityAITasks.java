// Stand-in for Minecraft 1.12.2 (not the game's code): a mob's task list by priority (lower number = more important).
// Each tick (func_75774_a): a running task that should not continue, or is blocked, is reset; a task that should
// execute and is not blocked starts, resetting running tasks of worse priority that share a mutex bit; then every
// running task is updated. A task is blocked by a running task sharing a mutex bit whose priority number is lower
// or equal, or which cannot be interrupted.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EntityAITasks
{
    /** taskEntries */
    public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();

    /**
     * addTask
     */
    public void func_75776_a(int priority, EntityAIBase task)
    {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    /**
     * removeTask: every entry of the task; a running one is reset first.
     */
    public void func_85156_a(EntityAIBase task)
    {
        Iterator<EntityAITasks.EntityAITaskEntry> iterator = this.field_75782_a.iterator();

        while (iterator.hasNext())
        {
            EntityAITasks.EntityAITaskEntry entry = iterator.next();

            if (entry.field_75733_a == task)
            {
                if (entry.field_188524_c)
                {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                }

                iterator.remove();
            }
        }
    }

    /**
     * onUpdateTasks: one tick of the task list.
     */
    public void func_75774_a()
    {
        List<EntityAITasks.EntityAITaskEntry> entries = new ArrayList<EntityAITasks.EntityAITaskEntry>(this.field_75782_a);

        // This stub re-checks everything every tick; Minecraft does so every third tick and
        // otherwise only tests running tasks.
        for (EntityAITasks.EntityAITaskEntry entry : entries)
        {
            if (!this.field_75782_a.contains(entry))
            {
                continue;
            }

            if (entry.field_188524_c)
            {
                if (!this.canUse(entry) || !entry.field_75733_a.func_75253_b())
                {
                    entry.field_188524_c = false;
                    entry.field_75733_a.func_75251_c();
                }
            }
            else if (this.canUse(entry) && entry.field_75733_a.func_75250_a())
            {
                this.stopWorseTasks(entry);
                entry.field_188524_c = true;
                entry.field_75733_a.func_75249_e();
            }
        }

        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.field_75782_a))
        {
            if (entry.field_188524_c)
            {
                entry.field_75733_a.func_75246_d();
            }
        }
    }

    private boolean canUse(EntityAITasks.EntityAITaskEntry entry)
    {
        for (EntityAITasks.EntityAITaskEntry other : this.field_75782_a)
        {
            if (other != entry && other.field_188524_c && (other.field_75733_a.func_75247_h() & entry.field_75733_a.func_75247_h()) != 0)
            {
                // Here both conditions need a shared mutex bit; in Minecraft a running
                // non-interruptible task of worse priority blocks regardless.
                if (other.field_75731_b <= entry.field_75731_b || !other.field_75733_a.func_75252_g())
                {
                    return false;
                }
            }
        }

        return true;
    }

    private void stopWorseTasks(EntityAITasks.EntityAITaskEntry entry)
    {
        for (EntityAITasks.EntityAITaskEntry other : this.field_75782_a)
        {
            if (other != entry && other.field_188524_c && other.field_75731_b > entry.field_75731_b && (other.field_75733_a.func_75247_h() & entry.field_75733_a.func_75247_h()) != 0)
            {
                other.field_188524_c = false;
                other.field_75733_a.func_75251_c();
            }
        }
    }

    public static class EntityAITaskEntry
    {
        /** action */
        public final EntityAIBase field_75733_a;
        /** priority */
        public final int field_75731_b;
        /** using: the task is running */
        public boolean field_188524_c;

        public EntityAITaskEntry(int priorityIn, EntityAIBase task)
        {
            this.field_75731_b = priorityIn;
            this.field_75733_a = task;
        }
    }
}
