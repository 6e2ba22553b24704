/*
 * Room DAO for the contacts table: wiping it and inserting contacts in bulk.
 */
package com.global.imac.global360.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.global.imac.global360.data.database.dbmodels.communication.ContactsUser;

import java.util.List;

/** The user's contacts kept on the device. */
@Dao
public interface ContactsDao {
    /**
     * Returns how many rows were deleted, 0 on an empty table.
     */
    @Query("DELETE FROM contacts_user")
    int deleteContacts();

    /**
     * A contact whose id360 is already stored is overwritten; one row id comes back per contact
     * passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertContacts(ContactsUser... contacts);
}
