/*
 * An immutable countdown. tick() returns a copy with one fewer tick and leaves the original
 * unchanged.
 */
package com.landatra.cobblescroll.roll;

import java.util.UUID;

record PendingGrant(UUID playerId, CaseEntry entry, int ticksLeft) {
    PendingGrant tick() {
        return new PendingGrant(playerId, entry, ticksLeft - 1);
    }
}
