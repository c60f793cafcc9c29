/*
 * Caches one DependencyResolver per sport type, so every config whose sport has the same type
 * shares one resolver.
 */
package eu.ralravik.RalraVik_cz.sportList;

import eu.ralravik.RalraVik_cz.sportList.dependency.DependencyResolver;

import java.util.EnumMap;

/**
 * Hands out one dependency resolver per sport type, made on first use.
 */
public final class Dependency {

    private static final EnumMap<SportType, DependencyResolver> resolvers = new EnumMap<>(SportType.class);

    private Dependency() {
    }

    /**
     * Synchronized so two threads cannot both miss the entry and make two resolvers for one type.
     */
    public static synchronized DependencyResolver getForConfig(DependencyConfig config) {
        SportType type = config.getSport().getSportType();
        DependencyResolver resolver = resolvers.get(type);
        if (resolver == null) {
            resolver = DependencyResolver.forSportType(type);
            resolvers.put(type, resolver);
        }
        return resolver;
    }
}
