uniform mat4 u_Matrix;
attribute vec4 a_Position;
varying vec2 v_TexCoord;
void main() {
    gl_Position = u_Matrix * vec4(a_Position.xy, 0.0, 1.0);
    v_TexCoord = a_Position.zw;
}
