/*
 * As built by ScrollOpener.roll, result is the same object as entries.get(resultIndex).
 */
package com.landatra.cobblescroll.roll;

import java.util.List;

public record CaseRoll(
    CaseEntry result,
    List<CaseEntry> entries,
    int resultIndex
) {
}
