package solneria.mod.entity;

/**
 * An advanced animal of the horse family.
 */
public interface IEntityAdvancedHorse extends IEntityAdvanced
{
}
