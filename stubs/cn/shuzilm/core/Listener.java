// Stand-in for cn.shuzilm.core.Listener (the Shuzilm device-id SDK), which no registry serves: receives one id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
