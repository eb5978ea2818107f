// Stand-in for ExoPlayer 2.8.4's PlaybackParameters, under the minified name the app calls: a = speed.
package d.e.b.b;

public final class u { public final float a; u(float speed) { a = speed; } }
