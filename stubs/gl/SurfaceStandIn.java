// Stands in for the GL surface and driver, which Robolectric doesn't have: a GL10 that hands out distinct texture ids and draws nothing, driving the renderer a GLSurfaceView was given.
package gl;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class SurfaceStandIn {
    private static final AtomicInteger nextTextureId = new AtomicInteger(1);

    public final GL10 gl;
    public final GLSurfaceView.Renderer renderer;
    public final int width;
    public final int height;

    public SurfaceStandIn(GLSurfaceView view, int width, int height) throws ReflectiveOperationException {
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        this.renderer = (GLSurfaceView.Renderer) field.get(view);
        this.width = width;
        this.height = height;
        this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glGenTextures")) {
                int[] ids = (int[]) args[1];
                int offset = (Integer) args[2];
                for (int i = 0; i < (Integer) args[0]; i++) {
                    ids[offset + i] = nextTextureId.getAndIncrement();
                }
            }
            // Other GL calls do nothing; one with a primitive result, such as glGetError, throws
            // NullPointerException here instead of returning the driver's value.
            return null;
        });
    }

    /** A new surface: created, then sized. */
    public void create() {
        this.renderer.onSurfaceCreated(this.gl, null);
        this.renderer.onSurfaceChanged(this.gl, this.width, this.height);
    }

    public void drawFrame() {
        this.renderer.onDrawFrame(this.gl);
    }
}
