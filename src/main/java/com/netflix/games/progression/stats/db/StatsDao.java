/*
 * Declares storage of Stat rows: insert one and get an int back, save one or many, update a count
 * by statName and gameId, and query by name and type.
 */
package com.netflix.games.progression.stats.db;

import java.util.List;

public interface StatsDao {
    int insert(Stat statEntry);

    void save(Stat stat);

    void saveAll(List<Stat> stats);

    void update(String statName, int gameId, long count);

    List<Stat> getAll();

    List<Stat> getByName(String name);

    List<String> getNames();

    List<Stat> getByNameAndType(String name, int collectionId);
}
