package com.global.imac.global360.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;

import java.util.List;

/** The modules of the user's profile, the session, the roles and the vaccination profile. */
@Dao
public interface ModulesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertRoles(RoleResponse... roles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertProps(RoleResponse.Props... props);

    @Query("SELECT * FROM roles")
    List<RoleResponse> getRoles();

    @Query("SELECT * FROM roles_props")
    List<RoleResponse.Props> getProps();
}
