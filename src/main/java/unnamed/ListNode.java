package unnamed;

public class  ListNode {
	public ListNode parent;
	public ListNode child;
	public ListNode next;
	public final int index;
	public int kind;
	public final Body body = new Body();
	public Object value;

	public ListNode(int index) {
		this.index = index;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
