/*
 * Pairs a CheckedRoot with a NodeList and produces a ListenerStage that tracks the root's matching
 * as the stage is entered and exited. When the stage first reports a match, the listener from
 * StageFactory is told to begin, and each node's own stage receives that same enter event. When
 * the matching level is exited, the listener is told to end. The shared nodes list is read by both
 * the traversal and its inner stage.
 */
package unnamed;

public class NodeTraversal {
    protected CheckedRoot root;
    protected NodeList nodes;

    public NodeTraversal(final CheckedRoot root, final NodeList nodes) {
        this.root = root;
        this.nodes = nodes;
    }

    public Stage createWrapper(final StageFactory factory) {
        return new ListenerStage(this.root, factory);
    }

    public NodeList getNodes() {
        return this.nodes;
    }

    public ProcessorBase getRoot() {
        return this.root;
    }

    public String toString() {
        return this.root.toString();
    }

    public static class CheckedRoot extends ProcessorBase {
        private static String[] messages;

        static {
            String[] storage = new String[2];
            storage[0] = decode("");
            storage[1] = decode("");
            messages = storage;
        }

        public CheckedRoot(final String sourceName, final Settings settings, final Options source) throws ValidationException {
            // A trimmed source name that starts with neither of the two prefixes gets messages[1]
            // put in front before the superclass receives it.
            super(((sourceName.trim().startsWith("") || sourceName.trim().startsWith("")) ? sourceName : new StringBuffer().append(messages[1]).append(sourceName).toString()), settings, source);
            // Rejects the source if any entry's final step has a target of kind 2, so a
            // constructed CheckedRoot never contains such an entry.
            for (int i = 0; i < super.entries.length; ++i) {
                if (super.entries[i].steps[super.entries[i].steps.length - 1].target.kind == 2) {
                    throw new ValidationException(messages[0]);
                }
            }
        }

        // XOR-decodes an obfuscated string literal
        private static String decode(String input) {
            char[] chars = input.toCharArray();
            for (int index = 0; index < chars.length; index++) {
                chars[index] = (char) (chars[index] ^ keyAt(index));
            }
            return new String(chars).intern();
        }

        private static int keyAt(int index) {
            switch (index % 5) {
                case 0:
                    return 120;
                case 1:
                    return 103;
                case 2:
                    return 20;
                case 3:
                    return 10;
                default:
                    return 4;
            }
        }
    }

    protected class ListenerStage extends Stage {
        protected StageFactory listener;
        /**
         * callCount is the current nesting of enter calls; activeDepth is the nesting at which the
         * match began, or -1 when no match is active.
         */
        protected int callCount;
        protected int activeDepth;

        public ListenerStage(final CheckedRoot root, final StageFactory listener) {
            super(root, false, NodeTraversal.this.nodes);
            this.listener = listener;
        }

        public void exit(final Frame2 frame, final int level, final Sink sink) throws Exception {
            super.exit(frame, level, sink);
            // The post-decrement compares the depth being left. Example: with a match started at
            // depth 2, exits from depths 3 and then 2 drop callCount to 2 and then 1, and only the
            // second exit fires end.
            if (this.callCount-- == this.activeDepth) {
                this.activeDepth = -1;
                this.listener.end(NodeTraversal.this.nodes);
            }
        }

        @Override
        public void reset(final Settings settings) throws Exception {
            super.reset(settings);
            // reset must run before enter: without it, activeDepth keeps its default of 0, never
            // equals -1, and begin never fires.
            this.callCount = 0;
            this.activeDepth = -1;
        }

        @Override
        public void enter(final Frame2 frame, final Event event, final int byteCount, final int count, final Sink sink) throws Exception {
            super.enter(frame, event, byteCount, count, sink);
            ++this.callCount;
            // Only the first match starts a listener run; nested matches are ignored while one is
            // active, and the node stages receive only this starting enter.
            if (this.activeDepth == -1 && super.isMatched()) {
                this.activeDepth = this.callCount;
                this.listener.begin(NodeTraversal.this.nodes);
                for (int num_nodes = NodeTraversal.this.nodes.size(), index = 0; index < num_nodes; ++index) {
                    this.listener.stageFor(NodeTraversal.this.nodes.get(index)).enter(frame, event, byteCount, count, sink);
                }
            }
        }
    }
}
