/*
 * Checks how ParseHelper reads the signed-in user: the role and admin flag derived from userRole,
 * and the active apartment taken from the user, cached and reset on a new sign-in.
 */
package com.talronia.parse;

import com.talronia.ParseBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParseHelperTest {

    @Test
    public void userRoleGivesRoleAndAdminRights() throws Exception {
        String apartment = seed("Apartment", "aptName", "Oak Park");
        // Each row holds the stored userRole, the expected Role and the expected isAdmin; the
        // spellings vary, for example lower-case companyadmin, and Tenant maps to RESIDENT.
        Object[][] cases = {
                {"Admin", ParseHelper.Role.ADMIN, true},
                {"companyadmin", ParseHelper.Role.COMPANY_ADMIN, true},
                {"RegionalStaff", ParseHelper.Role.REGIONAL_STAFF, true},
                {"InterestedParty", ParseHelper.Role.INTERESTED_PARTY, false},
                {"Tenant", ParseHelper.Role.RESIDENT, false},
        };
        for (Object[] c : cases) {
            String name = unique("role");
            seedUser(name, "userRole", c[0], "aptComplexID", apartment, "fullName", "Pat");
            signIn(name);
            // The userRole string is the assertion message, so a failing row names itself.
            assertEquals(c[0].toString(), c[1], ParseHelper.getRole());
            assertEquals(c[0].toString(), c[2], ParseHelper.isAdmin());
        }
    }

    @Test
    public void activeApartmentPrefersTheTemporaryOneIsCachedAndClearedOnLogout() throws Exception {
        String home = seed("Apartment", "aptName", "Home Court");
        String visited = seed("Apartment", "aptName", "Visited Court");
        String name = unique("res");
        seedUser(name, "aptComplexID", home, "tempAptComplexID", visited, "fullName", "Pat");

        signIn(name);
        // tempAptComplexID wins over aptComplexID when both are set.
        assertEquals(visited, ParseHelper.getSelectedApartmentID());
        assertEquals("Visited Court", ParseHelper.getActiveApartment().name);

        // Renames the apartment directly on the backend, without going through ParseHelper.
        ParseBackend.rest("PUT", "/classes/Apartment/" + visited, ParseBackend.fields("aptName", "Renamed Court"));
        assertEquals("cached, not queried again", "Visited Court", ParseHelper.getActiveApartment().name);

        // Signing in again has to clear the cached apartment, so the new name is read.
        signIn(name);
        assertEquals("logout cleared the cache", "Renamed Court", ParseHelper.getActiveApartment().name);
    }
}
