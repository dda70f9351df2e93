/*
 * Draws a case-opening roulette for one CaseRoll: a panel holding a strip of cards, one per entry,
 * that slides left under a fixed centre pointer and stops with the card at resultIndex centred.
 * The tick override counts up to ANIMATION_TICKS. The render override turns that count plus the
 * partial tick into eased progress, which sets the strip offset, the Pokémon spin and the final
 * caption. Pokémon cards take models from PokemonPreviewCache. Other entries are drawn as item
 * stacks looked up by id, with a fallback stack for unknown ids.
 */
package com.landatra.cobblescroll.client;

import com.landatra.cobblescroll.roll.CaseEntry;
import com.landatra.cobblescroll.roll.CaseRoll;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ScrollRouletteScreen extends class_437 {

    private static final int CARD_WIDTH = 118;
    private static final int CARD_HEIGHT = 84;
    private static final int CARD_GAP = 12;
    /**
     * 130 px, the distance between the left edges of neighbouring cards.
     */
    private static final int STRIDE = CARD_WIDTH + CARD_GAP;
    /**
     * Length of the spin: the result caption appears once ticks plus the partial tick reach 92.
     */
    private static final int ANIMATION_TICKS = 92;

    private static final int COLOR_OVERLAY = 0xD0000000;
    private static final int COLOR_PANEL_BG = 0xF010141B;
    private static final int COLOR_PANEL_BORDER = 0xFF273240;
    private static final int COLOR_TITLE_GOLD = 0xFFE8C15E;
    private static final int COLOR_TITLE_WHITE = 0xFFF4F7FB;
    private static final int COLOR_STRIP_BG = 0xFF121923;
    private static final int COLOR_STRIP_BORDER = 0xFF263442;
    private static final int COLOR_POINTER = 0xDDE8C15E;
    private static final int COLOR_CARD_BG = 0xFF1A222D;
    private static final int COLOR_CARD_INNER = 0xFF111820;
    private static final int COLOR_CARD_TEXT = 0xFFE2E8F0;
    private static final int COLOR_OPENING_TEXT = 0xFFCBD5E1;

    private final CaseRoll roll;
    /**
     * Counts up from 0 and is capped at ANIMATION_TICKS by the tick override.
     */
    private int ticks;

    protected ScrollRouletteScreen(CaseRoll roll) {
        super(class_2561.method_43470("Cobblemon Scroll"));
        this.roll = roll;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // The panel is 28 px narrower than the window, up to 760 px; an 800-wide window gives 760
        // with panelX 20.
        int panelWidth = Math.min(field_22789 - 28, 760);
        int panelHeight = 276;
        int panelX = (field_22789 - panelWidth) / 2;
        int panelY = (field_22790 - panelHeight) / 2;
        int centerX = field_22789 / 2;
        int rowY = panelY + 104;

        context.method_25294(0, 0, field_22789, field_22790, COLOR_OVERLAY);
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, COLOR_PANEL_BG);
        outline(context, panelX, panelY, panelWidth, panelHeight, COLOR_PANEL_BORDER);
        context.method_27534(this.field_22793, class_2561.method_43470("CASE"), centerX, panelY + 26, COLOR_TITLE_GOLD);
        context.method_27534(this.field_22793, class_2561.method_43470("COBBLEMON SCROLL"), centerX, panelY + 44, COLOR_TITLE_WHITE);

        // The strip is centred in the panel, so its middle lines up with the pointer at centerX:
        // 48 + 704/2 = 400 for an 800-wide window.
        int stripX = panelX + 28;
        int stripY = rowY - 18;
        int stripW = panelWidth - 56;
        int stripH = CARD_HEIGHT + 36;
        context.method_25294(stripX, stripY, stripX + stripW, stripY + stripH, COLOR_STRIP_BG);
        outline(context, stripX, stripY, stripW, stripH, COLOR_STRIP_BORDER);

        // The partial tick delta keeps the motion smooth between ticks, and the clamp holds
        // progress at 1 after the counter stops.
        double progress = class_3532.method_15363((this.ticks + delta) / ANIMATION_TICKS, 0.0F, 1.0F);
        // Quartic ease-out, fast at first and slow at the end: at tick 46, progress 0.5 gives 1 -
        // 0.5^4 = 0.9375 of the distance covered.
        double eased = 1.0D - Math.pow(1.0D - progress, 4.0D);
        // Scroll distance that centres the result card under the pointer. Example: resultIndex 30,
        // stripW 704 gives 30*130 - (704-118)/2 = 3607, so that card starts 293px into the strip and
        // its middle sits at 352 = 704/2.
        double targetOffset = this.roll.resultIndex() * STRIDE - (stripW - CARD_WIDTH) / 2.0D;
        // At eased 0 the first card starts at stripX; at eased 1 the whole row has moved left by
        // targetOffset.
        int startX = stripX + (int) Math.round(-targetOffset * eased);

        // Card drawing is bracketed by this call, given the strip interior one pixel inside its
        // outline, and by method_44380 after the loop; the two calls must stay paired.
        context.method_44379(stripX + 1, stripY + 1, stripX + stripW - 1, stripY + stripH - 1);
        for (int i = 0; i < this.roll.entries().size(); i++) {
            drawCard(context, this.roll.entries().get(i), startX + i * STRIDE, rowY, delta);
        }
        context.method_44380();

        // A two-pixel pointer, drawn after the cards so it sits over them, stopping 4 px short of
        // the strip's top and bottom.
        context.method_25294(centerX - 1, stripY + 4, centerX + 1, stripY + stripH - 4, COLOR_POINTER);

        // The result shows only when progress is clamped at 1, that is, once the strip has
        // stopped.
        if (progress >= 1.0D) {
            CaseEntry result = this.roll.result();
            // Example: a level 5 pikachu of rarity R reads "Pikachu Lv.5 [R]" in the R colour.
            String resultText = resultName(result) + " [" + result.rarity() + "]";
            context.method_27534(this.field_22793, class_2561.method_43470(resultText), centerX, panelY + panelHeight - 48, rarityColor(result.rarity()));
        } else {
            context.method_27534(this.field_22793, class_2561.method_43470("Opening..."), centerX, panelY + panelHeight - 48, COLOR_OPENING_TEXT);
        }
    }

    @Override
    public void method_25393() {
        // Capping the count freezes progress, the Pokémon yaw and the caption once the spin ends.
        if (this.ticks < ANIMATION_TICKS) {
            this.ticks++;
        }
    }

    /**
     * Card layout from the top: a preview box inset 10 px from y+10 to y+46, then the rarity at
     * y+54 in the same colour as the outline, then the name cut to 15 characters at y+68.
     */
    private void drawCard(class_332 context, CaseEntry entry, int x, int y, float delta) {
        int color = rarityColor(entry.rarity());
        context.method_25294(x, y, x + CARD_WIDTH, y + CARD_HEIGHT, COLOR_CARD_BG);
        outline(context, x, y, CARD_WIDTH, CARD_HEIGHT, color);
        context.method_25294(x + 10, y + 10, x + CARD_WIDTH - 10, y + 46, COLOR_CARD_INNER);

        if (entry.isPokemon()) {
            drawPokemonPreview(context, entry.id(), x + CARD_WIDTH / 2, y + 43, delta);
        } else {
            drawItemPreview(context, entry, x + CARD_WIDTH / 2, y + 21);
        }

        context.method_25303(this.field_22793, entry.rarity(), x + 12, y + 54, color);
        context.method_25303(this.field_22793, fit(cardName(entry), 15), x + 12, y + 68, COLOR_CARD_TEXT);
    }

    private void drawPokemonPreview(class_332 context, String species, int centerX, int bottomY, float delta) {
        PokemonPreviewCache.PreviewPokemon preview = PokemonPreviewCache.get(species);
        // A null preview, meaning no world is loaded or the species is unknown, shows "?" in place
        // of a model.
        if (preview == null) {
            context.method_27534(this.field_22793, class_2561.method_43470("?"), centerX, bottomY - 26, COLOR_CARD_TEXT);
            return;
        }
        // The yaw grows 1.6 degrees per tick from 25 and stops with the animation at 25 + 92 * 1.6
        // = 172.2.
        float yaw = 25.0F + Math.min(this.ticks + delta, ANIMATION_TICKS) * 1.6F;
        // The model is fitted into a box 84 px wide that runs from 43 px above bottomY to 4 px
        // below it.
        class_490.method_2486(context, centerX - 42, bottomY - 43, centerX + 42, bottomY + 4, 24, 0.0F, 0.0F, yaw, preview.entity());
    }

    private void drawItemPreview(class_332 context, CaseEntry entry, int centerX, int y) {
        class_1799 stack = itemStack(entry);
        // The push and pop pair keeps the translate and the 1.6x scale from affecting anything
        // drawn later.
        context.method_51448().method_22903();
        context.method_51448().method_46416(centerX - 8, y, 0.0F);
        context.method_51448().method_22905(1.6F, 1.6F, 1.0F);
        context.method_51427(stack, 0, 0);
        context.method_51448().method_22909();
        // Single items carry no count label; larger stacks show, for example, "x3" beside the
        // icon.
        if (entry.count() > 1) {
            context.method_25303(this.field_22793, "x" + entry.count(), centerX + 12, y + 20, COLOR_CARD_TEXT);
        }
    }

    /**
     * Four 1 px bars along the inner edges, so the outline stays within w by h.
     */
    private void outline(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color);
        context.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private int rarityColor(String rarity) {
        // SR, UR and UltraRare share one colour, as do R and Rare; any other rarity falls through
        // to grey.
        return switch (rarity) {
            case "SSR" -> 0xFFFFD54A;
            case "SR", "UR", "UltraRare" -> 0xFFB64CFF;
            case "R", "Rare" -> 0xFF3FD6FF;
            default -> 0xFF94A3B8;
        };
    }

    /**
     * Turns ids into title case: underscores and hyphens become spaces, and the first letter of
     * each word is upper-cased, so mr_mime becomes "Mr Mime". Other letters are left as they are.
     */
    private String displayName(String species) {
        String spaced = species.replace('_', ' ').replace('-', ' ');
        StringBuilder builder = new StringBuilder(spaced.length());
        boolean upper = true;
        for (char c : spaced.toCharArray()) {
            builder.append(upper ? Character.toUpperCase(c) : c);
            upper = c == ' ';
        }
        return builder.toString();
    }

    private String resultName(CaseEntry entry) {
        if (entry.isPokemon()) return displayName(entry.id()) + " Lv." + entry.level();
        // A count below 1 is shown as 1, matching the stack size itemStack builds, so a count of 0
        // reads "x1".
        return cardName(entry) + " x" + Math.max(1, entry.count());
    }

    private String cardName(CaseEntry entry) {
        if (entry.isPokemon()) return displayName(entry.id());
        // Items use the stack's own name, so an unknown id shows the fallback item's name.
        return itemStack(entry).method_7964().getString();
    }

    private class_1799 itemStack(CaseEntry entry) {
        // method_12829 gives null for a malformed id. That case and an id missing from the
        // registry both yield a single class_1802.field_8077 stack.
        class_2960 id = class_2960.method_12829(entry.id());
        if (id != null && class_7923.field_41178.method_10250(id))
            return new class_1799(class_7923.field_41178.method_10223(id), Math.max(1, entry.count()));
        return new class_1799(class_1802.field_8077);
    }

    /**
     * Keeps at most max characters: fit("Charizard Special X", 15) keeps 12 characters and appends
     * "...", 15 in all; a max under 3 leaves just "...".
     */
    private String fit(String value, int max) {
        if (value.length() <= max) return value;
        return value.substring(0, Math.max(0, max - 3)) + "...";
    }
}
