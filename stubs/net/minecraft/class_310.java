// Stand-in for Minecraft's MinecraftClient: its window size, world, open screen and task queue.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_638 field_1687;
    public class_437 currentScreen;
    private final int width;
    private final int height;
    private final class_327 textRenderer = new class_327();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.field_22789 = width;
            screen.field_22790 = height;
            screen.field_22793 = textRenderer;
        }
    }

    /** Queues the task for the client's next tick. */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: the tasks queued before it, then the open screen's tick. */
    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) {
            tasks.poll().run();
        }
        if (currentScreen != null) {
            currentScreen.method_25393();
        }
    }
}
