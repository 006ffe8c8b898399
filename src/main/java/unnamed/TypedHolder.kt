package unnamed

interface HolderOfType<T> : Holder<T>
