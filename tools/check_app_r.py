#!/usr/bin/env python3
"""Fail if an id in the hand-written R differs from what aapt assigned (public.xml must pin it).
Ids of resources that res/ does not hold (nothing in the code uses them) are not checked."""
import re, sys
gen, hand = (open(p).read() for p in sys.argv[1:3])
def ids(src):
    out, cls = {}, None
    for line in src.splitlines():
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', line)
        if m: out[(cls, m.group(1))] = int(m.group(2), 0)
    return out
g, h = ids(gen), ids(hand)
bad = [(k, hex(v), hex(g.get(k, 0))) for k, v in h.items() if k in g and g[k] != v]
if bad:
    sys.exit(f'hand-written R ids differ from resource table: {bad}')
print(f'hand-written R: {sum(k in g for k in h)} ids match the resource table')
